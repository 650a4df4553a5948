/*
 * Maps each EWDPropriete constant, by ordinal, to a small code: the label property gives 1, the
 * type property gives 2, and all others stay 0.
 */
package fr.pcsoft.wdjava.contact.data;

import fr.pcsoft.wdjava.core.EWDPropriete;

class PropertyTypeMap {
    static final int[] propertyIndex = new int[EWDPropriete.values().length];
    static {
        // If a constant is missing at runtime, NoSuchFieldError is swallowed and its slot keeps
        // the default 0.
        try { propertyIndex[EWDPropriete.PROP_ETIQUETTE.ordinal()] = 1; } catch( NoSuchFieldError ignored) { }
        try { propertyIndex[EWDPropriete.PROP_TYPE.ordinal()] = 2; } catch( NoSuchFieldError ignored) { }
    }
}
