package fr.dormedex.se.cell.ace;

/**
 * Class representing an element of a Fractal ADL description
 */
public class FractalAdlElement {

    ///// Attributes /////
    private String elementName;
    private String elementProperty;

    ///// Constructors /////
    public FractalAdlElement(String aName, String aProperty){

        // Non-null arguments are stored as new String objects, never as the caller's instance.
        // Null stays null, for both fields.
        if(aName != null)
            this.elementName = new String(aName);
        else
            this.elementName = null;
	
        if(aProperty != null)
            this.elementProperty = new String(aProperty);
        else
            this.elementProperty = null;
    }
    
    ///// Methods /////

    /**
     * Set the name of the compilationElement
     * @param aName name of the element
     */
    public void setElementName(String aName){
        if(aName != null)
            this.elementName = new String(aName);
        else
            this.elementName = null;
    }
    
    /**
     * Get the name of the compilationElement
     * @return name of the element
     */
    public String getElementName(){
        // Returns a new String on each call, or null when no name is set.
        if(elementName != null)
            return new String(elementName);
        else
            return null;	
    }
    
    /**
     * Set the property of the compilationElement
     * @param aProperty property of the element
     */
    public void setElementProperty(String aProperty){
        if(aProperty != null)
            this.elementProperty = new String(aProperty);
        else
            elementProperty = null;
    }
    
    /**
     * Get the property of the compilationElement
     * @return property of the element
     */
    public String getElementProperty(){
        if(elementProperty != null)
            return new String(elementProperty);
        else
            return null;	
    }
}
