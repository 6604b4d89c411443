package ixnelin.ocl;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.StringReader;
import java.util.Map;

import ixnelin.ocl.check.OclTypeException;
import ixnelin.ocl.check.TypeChecker;
import ixnelin.ocl.check.types.Type;
import ixnelin.ocl.check.types.xmifacade.Model;
import ixnelin.ocl.parser.OclParserException;
import ixnelin.ocl.parser.lexer.Lexer;
import ixnelin.ocl.parser.lexer.LexerException;
import ixnelin.ocl.parser.node.Node;
import ixnelin.ocl.parser.node.Start;
import ixnelin.ocl.parser.parser.Parser;
import ixnelin.ocl.parser.parser.ParserException;

/**
 * A parsed contract and the metamodel it is written against. The tree is type-checked against the
 * metamodel the first time a node's type is asked for.
 */
public class OclTree
{
	public Start ast;
	private Model model;
	private Map types;

	private OclTree(Start ast, Model model)
	{
		this.ast = ast;
		this.model = model;
	}

	/**
	 * Parses a contract.
	 * @throws OclParserException on a lexical or syntax error, with its place in the text
	 */
	public static OclTree createTree(String ocl, Model model) throws IOException
	{
		try
		{
			return new OclTree(new Parser(new Lexer(new PushbackReader(new StringReader(ocl), 1024))).parse(), model);
		}
		catch (ParserException pe)
		{
			throw new OclParserException("Syntax error " + pe.getMessage(), pe);
		}
		catch (LexerException le)
		{
			throw new OclParserException("Syntax error " + le.getMessage(), le);
		}
	}

	/**
	 * @return the static type of an expression node of the tree
	 * @throws OclTypeException if the contract does not fit its metamodel
	 */
	public Type getNodeType(Node node)
	{
		if (types == null)
			types = TypeChecker.check(ast, model);
		Type type = (Type) types.get(node);
		if (type == null)
			throw new OclTypeException("No type for <" + node + ">");
		return type;
	}

	public Model getModel()
	{
		return model;
	}

	/**
	 * Sets the metamodel the tree is written against, e.g. after its vocabulary was rewritten; the
	 * tree is checked again against it.
	 */
	public void setModel(Model model)
	{
		this.model = model;
		this.types = null;
	}
}
