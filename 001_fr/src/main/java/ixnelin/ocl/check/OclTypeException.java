package ixnelin.ocl.check;

/**
 * A contract that does not fit its metamodel: an unknown type or feature, or operands of the wrong
 * type. The message says where ("[line,column]") and why.
 */
public class OclTypeException extends RuntimeException
{
	public OclTypeException(String message)
	{
		super(message);
	}
}
