/*
 * Limits a file chooser to directories and to files whose last extension is "fractal" in any
 * letter case.
 */
package fr.dormedex.se.cell.ace.ihm;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class FractalFilter extends FileFilter {
	final private String fractalType = "fractal";
	
	public boolean accept(File f){
		//if Directory, return true
		boolean isAccepted = false;
		
		if(f.isDirectory()){
			isAccepted = true;
		} else {
			String fileName = f.getName();
			int dotIndex = fileName.lastIndexOf('.');
			// A dot at index zero or at the end is rejected, so ".fractal" and "a." fail, while
			// "g.tar.FRACTAL" passes using its last dot.
			if ((dotIndex > 0) && (dotIndex < fileName.length()-1)){
				String extension = fileName.substring(dotIndex+1).toLowerCase();
				if (extension.equals(fractalType.toLowerCase())){
					isAccepted = true;
				} else {
					isAccepted = false;
				}
			}
		}
		
		return isAccepted;
	}
	
	//return the file type supported
	public String getDescription() {
	       return "fractal files";
	   }
}
