// Stand-in runtime: a super control grouping controls (shown on its plane with them).
package fr.pcsoft.wdjava.ui.champs.superchamp;

import fr.pcsoft.wdjava.ui.champs.WDChampConteneur;

public class WDSuperChamp extends WDChampConteneur {
}
