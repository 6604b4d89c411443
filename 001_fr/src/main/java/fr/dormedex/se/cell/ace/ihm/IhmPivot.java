package fr.dormedex.se.cell.ace.ihm;

import java.io.File;

import javax.swing.text.JTextComponent;

/**
 * <p>
 * Class which is use to refer to the global pivot variable in a whole java environment.<br>
 *  <br>
 */

public class IhmPivot {
	/**
	 * 
	 * <p>
	 * The architecture description file.<br>
	 *  <br>
	 */
	public static File archDescFile;
	/**
	 * 
	 * <p>
	 * The architecture control file.<br>
	 *  <br>
	 */
	public static File archDescEvoFile;
	/**
	 * 
	 * <p> true not apply architecture constraints, else operate the opposite  <br>
	 *  <br>
	 */
	public static boolean newInConstraints;
	/**
	 * <p>
	 * Component used to display a message. <br>
	 *  <br>
	 */
	public static JTextComponent message;
}
