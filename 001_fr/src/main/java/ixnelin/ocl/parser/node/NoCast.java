/*
 * Singleton Cast that returns its argument unchanged.
 */
package ixnelin.ocl.parser.node;

public class NoCast implements Cast
{
  public static final NoCast instance = new NoCast(); 

  private NoCast()
  {
  }

  public Object cast(Object o)
  {
    return o;
  }
}
