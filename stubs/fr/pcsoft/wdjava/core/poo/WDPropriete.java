// Stand-in runtime: a property of a structure or class (the generated structures declare none).
package fr.pcsoft.wdjava.core.poo;

public class WDPropriete {
}
