/*
 * Only the inherited WDStructure behaviour applies, and instances carry no data of their own.
 */
package com.garnovio.primaleergutpro.wdgen;

import fr.pcsoft.wdjava.core.poo.WDStructure;

/**
 * Element structure of arrArtikel. Nothing reads or writes its members, so it declares none.
 */
class GWDCstrucArtikel extends WDStructure
{
	public GWDCstrucArtikel()
	{
		super();
	}
}
