/*
 * Singleton Cast that checks its argument is a Node before returning it.
 */
package ixnelin.ocl.parser.node;

public class NodeCast implements Cast
{
  public static final NodeCast instance = new NodeCast(); 

  private NodeCast()
  {
  }

  public Object cast(Object o)
  {
    return (Node) o;
  }
}
