package fr.dormedex.se.cell.ace;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import ixnelin.ocl.parser.node.EvaluationReturnedValue;

/**
 * Every field here is static, so all agents in the process share and overwrite one evaluation
 * result, one previous result type and one id table.
 */
public abstract class PIntrospectionAgent implements IntrospectionAgent

{
    /**
     *		This attribute represents the result of a single evaluation of a node.
     */
    public static EvaluationReturnedValue introspectionResult;
    /**
     *		This attribute represents the result type of the previous intermediate evaluation of a node.
     */
    protected static String prevIntroResultType;
    /**
     *		It contains all the possible ids of design elements. i.e. it contains a correspondence between design element ids and integers.
     */
    protected static Hashtable elem2IntrospectHT = new Hashtable();

    /**
     *		This method returns the result of a single evaluation of a node.
     *		@return the result of a single evaluation of a node
     */
    public static final EvaluationReturnedValue getIntrospectionResult()
    {
        // Returns null until setIntrospectionResult has been called.
        return introspectionResult;
    }

    public static final String getPrevIntroResultType()
    {
        return prevIntroResultType;
    }

    public static final void setIntrospectionResult(EvaluationReturnedValue newIntrResult)
    {
        introspectionResult = newIntrResult;
    }

    public static final void setPrevIntroResultType(String newIntrResType)
    {
        prevIntroResultType = newIntrResType;
    }

    /**
     *		This static method returns true if the component is a composite component. It returns false if it is a primitive component.
     *		@param aNode	the component to introspect
     *		@return true (resp. false) if it is (resp. not) a composite component
     */
    public static boolean isCompositeComponent(Node aNode)
    {
        // Only direct children are examined; deeper descendants are never looked at.
        NodeList children = aNode.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node aChild = children.item(i);
            if (aChild.getNodeName().endsWith("Component") || aChild.getNodeName().equals("component"))
                return true;
        }
        return false;
    }

    /**
     *		This method loads the "initElements.elts" file and retrieves all design element ids to put them into the elem2IntrospectHT hashtable.
     */
    public static void initElem2IntrospectHT()
    {
        String ligne = new String();
        // The counter gives each id its zero-based line position, e.g. the third line of the file
        // maps to 2.
        int i = 0;
        try
        {
            //Open the file
            FileReader fr1 = new FileReader("initElements.elts");
            // The file name is relative, so it is resolved against the process working directory.
            BufferedReader br = new BufferedReader(fr1);
            // Read a line
            ligne = br.readLine();
            while (ligne != null)
            {
                // A repeated line replaces the earlier entry, so that id keeps the index of its
                // last occurrence while the counter still advances.
                elem2IntrospectHT.put(ligne, (new Integer(i)));
                i++;
                ligne = br.readLine();
            }
            br.close();
        }
        catch (FileNotFoundException fnfe)
        {
            fnfe.printStackTrace();
            // Any open or read failure ends the whole JVM with status 1, so callers never receive
            // an exception and never resume with a partly filled table.
            System.exit(1);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
            System.exit(1);
        }
    }
}
