package ixnelin.ocl.parser;

/**
 * A contract text that the lexer or the parser rejects; the message gives the place
 * ("[line,column]") and what was expected there.
 */
public class OclParserException extends RuntimeException
{
	public OclParserException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
