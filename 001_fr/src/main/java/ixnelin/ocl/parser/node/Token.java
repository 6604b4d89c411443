/*
 * Base of lexical tokens: text with its line and position, and no child nodes.
 */
package ixnelin.ocl.parser.node;

public abstract class Token extends Node
{
    private String text;
    private int line;
    private int pos;

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public int getLine()
    {
        return line;
    }

    public void setLine(int line)
    {
        this.line = line;
    }

    public int getPos()
    {
        return pos;
    }

    public void setPos(int pos)
    {
        this.pos = pos;
    }

    public String toString()
    {
        // The trailing space separates tokens when a node concatenates its children's toString,
        // which is why callers trim the result.
        return text + " ";
    }

    /**
     * Tokens are leaves, so removal and replacement do nothing.
     */
    void removeChild(Node child)
    {
    }

    void replaceChild(Node oldChild, Node newChild)
    {
    }

    // A token serializes as its text
    public String serialize()
    {
        return getText();
    }
}
