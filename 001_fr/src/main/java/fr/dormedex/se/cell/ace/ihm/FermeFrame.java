package fr.dormedex.se.cell.ace.ihm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/*
 * <p>
 * This class is a window listener which exits the application when the window is closed <br>
 *  <br>
 */
public class FermeFrame extends WindowAdapter{
	public void windowClosing(WindowEvent e){
		// Ends the whole JVM, not only this frame.
		System.exit(0);
	}
}
