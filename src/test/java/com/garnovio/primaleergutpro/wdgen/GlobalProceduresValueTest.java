/*
 * Calls the global procedures that work on values alone, with no app start. It covers coding a
 * password and decoding it again, refusing licence keys, and adding days to a date-time string.
 * Each assertion pins one observable result, so a change to these procedures shows up here first.
 */
package com.garnovio.primaleergutpro.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import org.junit.Test;

/** Global procedures that only work on values: password coding, licence refusal, date arithmetic. */
public class GlobalProceduresValueTest {

	@Test
	public void genCryptThenGenUnCryptGivesThePasswordBack() {
		// A 12-character password codes to 24 characters, differs from the input and decodes back
		// to it. An empty password codes to an empty string rather than to some fixed code.
		WDObjet code = GWDCPCOL_GlobalProcedures.fWD_genCrypt(new WDChaineU("Fahrer#42 xy"));
		assertEquals(24, code.getString().length());
		assertNotEquals("Fahrer#42 xy", code.getString());
		assertEquals("Fahrer#42 xy", GWDCPCOL_GlobalProcedures.fWD_genUnCrypt(new WDChaineU(code.getString())).getString());
		assertEquals("", GWDCPCOL_GlobalProcedures.fWD_genCrypt(new WDChaineU("")).getString());
	}

	@Test
	public void lizenzCheckRefusesWrongLengthEmptyUserAndWrongKey() {
		// Only refusals are checked here. The first two keys fail on length alone, with eight and
		// ten characters, while the later cases use nine. The third fails on the empty user name,
		// and the last is a nine-character key that does not match the user.
		assertFalse(GWDCPCOL_GlobalProcedures.fWD_lizenzCheck(new WDChaineU("ABCD-EFG"), new WDChaineU("Admin")).getBoolean());
		assertFalse(GWDCPCOL_GlobalProcedures.fWD_lizenzCheck(new WDChaineU("ABCD-EFGHI"), new WDChaineU("Admin")).getBoolean());
		assertFalse(GWDCPCOL_GlobalProcedures.fWD_lizenzCheck(new WDChaineU("1Z9N-9YWT"), new WDChaineU("")).getBoolean());
		assertFalse(GWDCPCOL_GlobalProcedures.fWD_lizenzCheck(new WDChaineU("1Z9N-9YWT"), new WDChaineU("Admin")).getBoolean());
	}

	@Test
	public void addDateTimeAddsDaysAcrossMonthAndYearEnds() {
		// The third integer carries the days and the first two stay 0. The result is the date
		// followed by the time part, so 20240130 plus 3 days crosses the month end to 20240202
		// with the time 000000000.
		assertEquals("20240202000000000", GWDCPCOL_GlobalProcedures.fWD_addDateTime(new WDChaineU("20240130"), new WDChaineU("000000000"),
			new WDEntier4(0), new WDEntier4(0), new WDEntier4(3)).getString());
		// 20231230 plus 5 days crosses the year end to 20240104. The eight-digit time 23590000
		// comes back as the nine digits 235900000.
		assertEquals("20240104235900000", GWDCPCOL_GlobalProcedures.fWD_addDateTime(new WDChaineU("20231230"), new WDChaineU("23590000"),
			new WDEntier4(0), new WDEntier4(0), new WDEntier4(5)).getString());
		// the caller's form: seven days back from a date, across February of a leap year
		assertEquals("20240225000000000", GWDCPCOL_GlobalProcedures.fWD_addDateTime(new WDChaineU("20240303"), new WDChaineU("000000000"),
			new WDEntier4(0), new WDEntier4(0), new WDEntier4(-7)).getString());
	}
}
