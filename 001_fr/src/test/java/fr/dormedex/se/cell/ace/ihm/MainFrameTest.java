package fr.dormedex.se.cell.ace.ihm;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * Typing a '.' in MainFrame's areas, as its key listener sees it (before the area inserts the
 * key); needs a display (.ci/run starts Xvfb) and is skipped without one.
 */
public class MainFrameTest {

	private static final String CONTRACT = "context client : PrimitiveComponent inv fewInterfaces:\n  self";

	private MainFrame frame;
	private JTextArea archi, contract;

	private static void areas(Container c, List<JTextArea> found) {
		for (Component k : c.getComponents()) {
			if (k instanceof JTextArea)
				found.add((JTextArea) k);
			if (k instanceof Container)
				areas((Container) k, found);
		}
	}

	@Before
	public void open() throws Exception {
		Assume.assumeTrue("no display", System.getenv("DISPLAY") != null);
		// MouseEvent's class is initialized before any window: initialized on the event thread while
		// the X thread tells a window of the mouse, the two wait for each other
		Class.forName(MouseEvent.class.getName());
		SwingUtilities.invokeAndWait(() -> {
			frame = new MainFrame();
			List<JTextArea> found = new ArrayList<>();
			areas(frame.getContentPane(), found);
			archi = found.get(0);
			contract = found.get(1);
		});
	}

	@After
	public void close() throws Exception {
		if (frame != null)
			SwingUtilities.invokeAndWait(frame::dispose);
	}

	private void click(JTextArea area) {
		frame.mouseClicked(new MouseEvent(area, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
	}

	private void type(JTextArea area, char c) {
		frame.keyTyped(new KeyEvent(area, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
		area.replaceSelection(String.valueOf(c));
	}

	private void enter(JTextArea area) {
		frame.keyPressed(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void aPointInTheContractListsTheFeaturesEvenBeforeTheCaretIsRepainted() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// the point follows the caret's move at once, as in fast typing
			contract.setText(CONTRACT);
			click(contract);
			contract.setCaretPosition(CONTRACT.length());
			type(contract, '.');
			enter(contract);
		});
		assertEquals(CONTRACT + ".name", contract.getText());
	}

	@Test
	public void aSpaceTypedBeforeAnyClickIsKept() throws Exception {
		// the descriptor area has the focus at start
		SwingUtilities.invokeAndWait(() -> type(archi, ' '));
		assertEquals(" ", archi.getText());
	}

	@Test
	public void aPointInTheDescriptorListsNothing() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			contract.setText(CONTRACT);
			contract.setCaretPosition(CONTRACT.length());
		});
		SwingUtilities.invokeAndWait(() -> {
			archi.setText("<definition name=\"App\"");
			click(archi);
			type(archi, '.');
			enter(archi);
		});
		assertEquals(CONTRACT, contract.getText());
	}
}
