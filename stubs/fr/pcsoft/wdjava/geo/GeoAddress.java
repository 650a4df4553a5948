// Stand-in runtime: a postal address of the geolocation functions (implemented by WDObjet values).
package fr.pcsoft.wdjava.geo;

public interface GeoAddress
{
}
