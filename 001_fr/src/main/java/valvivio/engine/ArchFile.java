package valvivio.engine;

import ralvinia.ResourceManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/**
 * ArchFile is use to store containt of an Architectural File and the Evolution
 * Contract(s) for which the Architectural File is compatible.
 */
public class ArchFile{

    private String[] ecFiles;
    private File fileArch;
    private String name;
    private String version;
    private boolean current = false;
    private String currentEC;
    private String content;
    private String projectName;

    /**
     * Create ArchFile
     *
     * @param _ecFiles {@link String} - the Evolution Contract version(s) for which
     *            the Architectural File is compatible
     * @param _fileArch {@link File} - the Architectural File
     * @param _name {@link String} - the Architectural File's name
     * @param _projectName {@link String} - the project's name
     */
    public ArchFile(String[] _ecFiles, File _fileArch, String _name, String _projectName){
        // Name
        setName(_name);
        // Compatible evolution contract versions
        setEcFiles(_ecFiles);
        // Architectural file
        setFileArch(_fileArch);
        // Project name
        setProjectName(_projectName);
        // Version
        setVersion("1.0");
        // Current Evolution Contract
        String theEC = getLastEcVersion();
        // setEcFiles must run before this, because getLastEcVersion and setCurrentEC both read
        // ecFiles. projectName and fileArch are also set before resetContent, which builds its
        // path from them.
        setCurrentEC(theEC);
        // Content
        resetContent();
    }

    /**
     * Change Evolution Contract version(s) for which the Architectural File is
     * compatible
     *
     * @param _ecFiles {@link String} - the Evolution Contract version(s)
     */
    public void setEcFiles(String[] _ecFiles){
        ecFiles = _ecFiles;
    }

    /**
     * Change Architectural File definition
     *
     * @param _filesArch {@link File} - the Architectural File
     */
    public void setFileArch(File _filesArch){
        fileArch = _filesArch;
    }

    /**
     * Get the Evolution Contract version(s) for which the Architectural File is
     * compatible
     *
     * @return {@link String} - the Evolution Contract version(s)
     */
    public String[] getEcFiles(){
        return ecFiles;
    }

    /**
     * Get latest version of the Evolution Contract for which the Architectural
     * File is compatible
     *
     * @return {@link String} - the Evolution Contract
     */
    public String getLastEcVersion(){
        // Picks the highest major, then minor, then patch, and returns that entry's own string.
        // For example {"1.2", "2.0.1", "2.1", "2.1.3"} gives "2.1.3". On a tie such as "2.1" and
        // "2.1.0" the earlier entry wins.
        String theEC = "";

        // Missing parts stay 0, so "2" compares as 2.0.0. A non-numeric part throws
        // NumberFormatException.
        int[][] ver = new int[ecFiles.length][3];
        for (int i = 0; i < ecFiles.length; i++){
            StringTokenizer st = new StringTokenizer(ecFiles[i], ".");
            if (st.hasMoreTokens()){
                ver[i][0] = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()){
                ver[i][1] = Integer.parseInt(st.nextToken());
            }
            if (st.hasMoreTokens()){
                ver[i][2] = Integer.parseInt(st.nextToken());
            }
        }

        // ver[0] is read without a check, so an empty ecFiles throws
        // ArrayIndexOutOfBoundsException.
        int major = ver[0][0];
        int nbMaj = 1;

        // The >= test leaves major at the highest major seen.
        for (int i = 0; i < ver.length; i++){
            if (ver[i][0] >= major){
                major = ver[i][0];
                nbMaj++;
            }
        }

        if (nbMaj != 1){
            int i = 0;
            // Finds the first entry with the highest major; one always exists because major was
            // taken from ver.
            for (i = 0; ver[i][0] != major; i++)
                ;
            int minor = ver[i][1];
            String firstMatch = ecFiles[i];
            int nbMin = 1;
            i++;

            // Only entries after that first one need checking; minor ends as the highest minor
            // within this major.
            for (; i < ver.length; i++){
                if ((ver[i][0] == major) && (ver[i][1] >= minor)){
                    minor = ver[i][1];
                    nbMin++;
                }
            }
            if (nbMin == 1){
                theEC = firstMatch;
            } else {
                // Scans again from the start so that the earliest entry with this major and minor
                // is the one compared on patch.
                for (i = 0; (ver[i][0] != major) || (ver[i][1] != minor); i++)
                    ;

                int eval = ver[i][2];
                firstMatch = ecFiles[i];
                int nbEval = 1;
                i++;

                for (; i < ver.length; i++){
                    if ((ver[i][0] == major) && (ver[i][1] == minor)
                        && (ver[i][2] >= eval)){
                        eval = ver[i][2];
                        nbEval++;
                    }
                }
                if (nbEval == 1){
                    theEC = firstMatch;
                } else {
                    // Finds the earliest entry matching all three parts, which keeps ties in array
                    // order.
                    for (i = 0; (ver[i][0] != major) || (ver[i][1] != minor)
                                || (ver[i][2] != eval); i++)
                        ;
                    theEC = ecFiles[i];
                }
            }
        } else{
            theEC = ecFiles[0];
        }
        return theEC;
    }

    /**
     * Get Architectural File definition
     *
     * @return {@link File} - the Architectural File
     */
    public File getFileArch(){
        return fileArch;
    }

    /**
     * Get the name of the Architectural File
     *
     * @return {@link String} - the Architectural File's name
     */
    public String getName(){
        return name;
    }

    /**
     * Change the name of the Architectural File
     *
     * @param _name {@link String} - the Architectural File's name
     */
    public void setName(String _name){
        name = _name;
    }

    /**
     * Get Architectural File's project name
     *
     * @return {@link String} - the project's name
     */
    public String getProjectName(){
        return projectName;
    }

    /**
     * Change Architectural File's project name
     *
     * @param _projectName {@link String} - the project's name
     */
    public void setProjectName(String _projectName){
        projectName = _projectName;
    }

    /**
     * Change the version of the Architectural File
     *
     * @param _version {@link String} - the version of the Architectural File
     */
    public void setVersion(String _version){
        version = _version;
    }

    /**
     * Get the version of the Architectural File
     *
     * @return {@link String} - the version of the Architectural File
     */
    public String getVersion(){
        return version;
    }

    /**
     * Indicate if this Architectural File is the current one
     *
     * @param _current {@link boolean} - true if current, false if not current
     */
    public void setCurrent(boolean _current){
        current = _current;
    }

    /**
     * Return if this Architectural File is the current one
     *
     * @return {@link boolean} - true if current, false if not current
     */
    public boolean getCurrent(){
        return current;
    }

    /**
     * Get the current version of the Evolution Contract for which the
     * Architectural File is compatible
     *
     * @return {@link String} - the current version of the Evolution Contract
     */
    public String getCurrentEC(){
        return currentEC;
    }

    /**
     * Change the Evolution Contract version for which the Architectural File is
     * compatible
     *
     * @param _currentEC {@link String} - the current version of the Evolution
     *            Contract
     */
    public void setCurrentEC(String _currentEC){
        // Values not in ecFiles are ignored and the previous currentEC is kept. Matching is exact
        // string equality, so "2.1" does not match "2.1.0". A null argument throws
        // NullPointerException.
        boolean found = false;
        for (int i = 0; (i < ecFiles.length) && !found; i++){
            if (_currentEC.equals(ecFiles[i])){
                found = true;
            }
        }
        if (found){
            currentEC = _currentEC;
        }
    }

    /**
     * Reload the content of the Architectural File
     */
    public void resetContent(){

        // Cleared first, so a missing file leaves the content empty and a read error part way
        // leaves the lines read so far.
        content = "";
        BufferedReader br;
        File file = null;
        String line;
        try
        {

            // The path is relative to the project's folder: "projects/<projectName>/" followed by
            // the architectural file's own path.
            file = ResourceManager.getFile( "projects/" + projectName + "/" + fileArch.getPath() );
            br = new BufferedReader( new FileReader( file ) );

            try
            {
                while( (line = br.readLine()) != null )
                {
                    // Every line, the last one included, ends with "\n", whatever line ending the
                    // file used.
                    content += line + "\n";
                }
            } finally
            {
                br.close();
            }


        } catch( FileNotFoundException fnfe )
        {

            System.err.println( "File <" + file.getAbsolutePath()
                    + "> not found !" );

        } catch( IOException ioe )
        {
            System.err.println( "There is an input/output problem" );
        }

    }

    /**
     * Get the content of the Architecture File
     *
     * @return {@link String} - the content of the Architecture File
     */
    public String getContent(){
        return content;
    }

    /**
     * Change the content of the Architectural File
     *
     * @param _content {@link String} - the content of the Architecture File
     */
    public void setContent(String _content){
        content = _content;
    }

    /**
     * Get the line to display when printing
     */
    @Override
    public String toString(){
        // Lists show the architectural file by its version, which the constructor sets to "1.0".
        return getVersion();
    }
}
