/*
 * Writes evolution contracts into one .ec file keyed by component id and reads them back. write
 * adds or replaces the entry for an id, getContract returns that entry or null for an id never
 * written, and removeEC drops one id's entry while leaving the others. Contracts are compared
 * through their converter text, so two contracts count as equal when they serialize to the same
 * string.
 */
package ralvinia.ecManager;

import static org.junit.Assert.*;

import java.io.File;

import org.jdom.JDOMException;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.quadenex.comp.alk_comp.Alk_compFactory;

import ralvinia.engine.EvaluationTest;
import valvivio.engine.EvolutionContract;

public class EvolutionContractWriterTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static String text(EvolutionContract ec) {
		return EvolutionContractConverter.getString(ec);
	}

	@Test
	public void contractWrittenForAComponentIsReadBackAndRemovedAlone() throws Exception {
		// Two freshly created components supply the ids that the entries are keyed by.
		String a = Alk_compFactory.eINSTANCE.createComponent().getId();
		String b = Alk_compFactory.eINSTANCE.createComponent().getId();
		EvolutionContract ecA = EvaluationTest.contract("Maintainability", "self.port->size() <= 5", "self.name <> ''");
		EvolutionContract ecB = EvaluationTest.contract("Performance", "self.level < 3");
		// Not there yet: the first write creates it.
		File file = new File(dir.getRoot(), "model.ec");

		// The converter's string round trip.
		assertEquals(text(ecA), text(EvolutionContractConverter.getEvolutionContract(text(ecA))));

		EvolutionContractWriter.write(file, ecA, a);
		// The second write adds b's entry next to a's in the same file.
		EvolutionContractWriter.write(file, ecB, b);
		EvolutionContract read = EvolutionContractExtractor.getContract(file, a);
		assertEquals(text(ecA), text(read));
		assertEquals("profile", read.getProfile());
		assertEquals("Maintainability", read.getArchitectureTacticList().get(0).getQualityAttribute().getName());
		assertEquals("self.name <> ''", read.getContracts().get(1).getBody());
		assertEquals(text(ecB), text(EvolutionContractExtractor.getContract(file, b)));
		// An id with no entry gives null, not an exception.
		assertNull(EvolutionContractExtractor.getContract(file, "_other"));

		// Writing again replaces that component's contract.
		EvolutionContractWriter.write(file, ecB, a);
		assertEquals(text(ecB), text(EvolutionContractExtractor.getContract(file, a)));

		EvolutionContractWriter.removeEC(file, a);
		assertNull(EvolutionContractExtractor.getContract(file, a));
		// Removing a's entry leaves b's entry untouched.
		assertEquals(text(ecB), text(EvolutionContractExtractor.getContract(file, b)));
	}

	/** An .ec file that is not XML (here empty) is left alone, and the caller learns that nothing was written. */
	@Test(expected = JDOMException.class)
	public void writingIntoAFileThatIsNoContractFileFails() throws Exception {
		EvolutionContractWriter.write(dir.newFile("model.ec"), EvaluationTest.contract("Performance", "true"), "_a");
	}
}
