/*
 * Type-checks a parsed contract by recursive descent that follows the grammar levels: expression
 * (lets), then logical, relational, additive, multiplicative, unary, postfix and primary, with
 * featureCall handling each postfix tail. Every level types its children first, records its own
 * node's type in the shared types map through put, and returns that type to its caller. The scope
 * list acts as a stack that let expressions and iterator bodies push onto and pop from, and bare
 * names are resolved against it. The first mismatch throws OclTypeException, prefixed with the
 * position of the node's first token, and check discards the checker.
 */
package ixnelin.ocl.check;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import ixnelin.ocl.check.types.Basic;
import ixnelin.ocl.check.types.Collection;
import ixnelin.ocl.check.types.Type;
import ixnelin.ocl.check.types.xmifacade.Model;
import ixnelin.ocl.check.types.xmifacade.ModelAttribute;
import ixnelin.ocl.check.types.xmifacade.ModelClass;
import ixnelin.ocl.parser.analysis.DepthFirstAdapter;
import ixnelin.ocl.parser.node.*;

/**
 * Type-checks a contract against its metamodel and gives the type of each expression node. Names
 * resolve to self, a let or iterator variable, else a feature of the innermost implicit iterator's
 * elements or, outside any, of self. Navigation from a collection collects the feature of its
 * elements (a Bag, or a Sequence from a Sequence).
 */
public class TypeChecker
{
	private final Model model;
	/**
	 * Maps each visited node to its type. put fills it and check returns it, so it is the result
	 * that OclTree.getNodeType reads.
	 */
	private final Map types = new HashMap();
	// Variables in scope, innermost last: {name (null for an implicit iterator), Type}
	private final LinkedList scope = new LinkedList();
	/**
	 * The context classifier. check sets it before walking any body, because primary resolves
	 * "self" to it and uses it as the owner of bare names outside any implicit iterator.
	 */
	private Type self;

	private TypeChecker(Model model)
	{
		this.model = model;
	}

	/**
	 * @return the type of each expression node of the contract
	 * @throws OclTypeException at the first node that does not fit the metamodel
	 */
	public static Map check(Start ast, Model model)
	{
		TypeChecker checker = new TypeChecker(model);
		AConstraint constraint = (AConstraint) ast.getPConstraint();
		// The casts assume a classifier context; any other kind of context declaration fails here
		// with a ClassCastException.
		AClassifierContext context = (AClassifierContext) ((AContextDeclaration) constraint.getContextDeclaration()).getClassifierContext();
		checker.self = checker.classifier(context.getPathTypeName());
		for (Iterator it = constraint.getConstraintBody().iterator(); it.hasNext();)
		{
			PExpression body = ((AConstraintBody) it.next()).getExpression();
			// Each invariant body must type as Boolean. The message reads types.get(body), which
			// expression has just filled.
			checker.require(checker.expression(body) == Basic.BOOLEAN, body, "an invariant must be a Boolean expression, not " + checker.types.get(body));
		}
		// The Start node is mapped too, so that getNodeType(tree.ast) on a well-typed contract
		// returns Boolean instead of throwing.
		checker.types.put(ast, Basic.BOOLEAN);
		return checker.types;
	}

	private Type classifier(PPathTypeName name)
	{
		try
		{
			return model.getClassifier(name.toString().trim());
		}
		catch (OclTypeException e)
		{
			// Rethrown with the name's position prepended, so the message reads "[line,column]
			// Unknown type ...".
			throw new OclTypeException(at(name) + e.getMessage());
		}
	}

	private Type expression(PExpression node)
	{
		AExpression expression = (AExpression) node;
		for (Iterator it = expression.getLetExpression().iterator(); it.hasNext();)
		{
			ALetExpression let = (ALetExpression) it.next();
			// Each let value is typed with only the earlier lets in scope. Its entry is pushed
			// afterwards, so a let cannot refer to itself, but later lets and the body can see it.
			Type type = expression(let.getExpression());
			if (let.getLetExpressionTypeDeclaration() != null)
				classifier(((ALetExpressionTypeDeclaration) let.getLetExpressionTypeDeclaration()).getPathTypeName());
			scope.add(new Object[] { let.getName().getText(), type });
		}
		Type type = logical(expression.getLogicalExpression());
		// Pops exactly as many entries as the loop above pushed, which restores the scope of the
		// enclosing expression.
		for (int i = 0; i < expression.getLetExpression().size(); i++)
			scope.removeLast();
		return put(node, type);
	}

	private Type logical(PLogicalExpression node)
	{
		ALogicalExpression expression = (ALogicalExpression) node;
		Type type = relational(expression.getRelationalExpression());
		for (Iterator it = expression.getLogicalExpressionTail().iterator(); it.hasNext();)
		{
			ALogicalExpressionTail tail = (ALogicalExpressionTail) it.next();
			Type right = relational(tail.getRelationalExpression());
			// Both sides must be Boolean. After the require passes, the left type kept as the
			// result is Boolean.
			require(type == Basic.BOOLEAN && right == Basic.BOOLEAN, tail, operands(tail.getLogicalOperator(), "Boolean", type, right));
		}
		return put(node, type);
	}

	private Type relational(PRelationalExpression node)
	{
		ARelationalExpression expression = (ARelationalExpression) node;
		Type type = additive(expression.getAdditiveExpression());
		ARelationalExpressionTail tail = (ARelationalExpressionTail) expression.getRelationalExpressionTail();
		if (tail != null)
		{
			Type right = additive(tail.getAdditiveExpression());
			PRelationalOperator operator = tail.getRelationalOperator();
			// = and <> accept operands of any types; every other comparison needs numbers. Either
			// way the relation is Boolean.
			if (!(operator instanceof AEqualRelationalOperator || operator instanceof ANEqualRelationalOperator))
				require(numeric(type) && numeric(right), tail, operands(operator, "Integer or Real", type, right));
			type = Basic.BOOLEAN;
		}
		return put(node, type);
	}

	private Type additive(PAdditiveExpression node)
	{
		AAdditiveExpression expression = (AAdditiveExpression) node;
		Type type = multiplicative(expression.getMultiplicativeExpression());
		for (Iterator it = expression.getAdditiveExpressionTail().iterator(); it.hasNext();)
		{
			AAdditiveExpressionTail tail = (AAdditiveExpressionTail) it.next();
			Type right = multiplicative(tail.getMultiplicativeExpression());
			require(numeric(type) && numeric(right), tail, operands(tail.getAddOperator(), "Integer or Real", type, right));
			// Integer only when both sides are Integer: 1 + 2 gives Integer, while 1 + 2.5 gives
			// Real.
			type = (type == Basic.INTEGER && right == Basic.INTEGER) ? Basic.INTEGER : Basic.REAL;
		}
		return put(node, type);
	}

	private Type multiplicative(PMultiplicativeExpression node)
	{
		AMultiplicativeExpression expression = (AMultiplicativeExpression) node;
		Type type = unary(expression.getUnaryExpression());
		for (Iterator it = expression.getMultiplicativeExpressionTail().iterator(); it.hasNext();)
		{
			AMultiplicativeExpressionTail tail = (AMultiplicativeExpressionTail) it.next();
			Type right = unary(tail.getUnaryExpression());
			require(numeric(type) && numeric(right), tail, operands(tail.getMultiplyOperator(), "Integer or Real", type, right));
			// Unlike additive, two Integer operands stay Integer only under AMultMultiplyOperator;
			// any other multiply operator gives Real even for Integer operands.
			boolean integer = type == Basic.INTEGER && right == Basic.INTEGER && tail.getMultiplyOperator() instanceof AMultMultiplyOperator;
			type = integer ? Basic.INTEGER : Basic.REAL;
		}
		return put(node, type);
	}

	private Type unary(PUnaryExpression node)
	{
		if (node instanceof APostfixUnaryExpression)
			return put(node, postfix(((APostfixUnaryExpression) node).getPostfixExpression()));
		AUnaryUnaryExpression expression = (AUnaryUnaryExpression) node;
		Type type = postfix(expression.getPostfixExpression());
		if (expression.getUnaryOperator() instanceof ANotUnaryOperator)
			require(type == Basic.BOOLEAN, node, "not needs a Boolean operand, not " + type);
		else
			require(numeric(type), node, "- needs an Integer or Real operand, not " + type);
		// Both not and unary minus leave their operand's type unchanged.
		return put(node, type);
	}

	private Type postfix(PPostfixExpression node)
	{
		APostfixExpression expression = (APostfixExpression) node;
		Type type = primary(expression.getPrimaryExpression());
		for (Iterator it = expression.getPostfixExpressionTail().iterator(); it.hasNext();)
		{
			APostfixExpressionTail tail = (APostfixExpressionTail) it.next();
			// Each tail's type becomes the prefix of the next tail. The arrow flag tells
			// featureCall whether the tail began with "->" or ".".
			type = featureCall((AFeatureCall) tail.getFeatureCall(), type, tail.getPostfixExpressionTailBegin() instanceof AArrowPostfixExpressionTailBegin);
		}
		return put(node, type);
	}

	private Type primary(PPrimaryExpression node)
	{
		Type type;
		if (node instanceof ALiteralPrimaryExpression)
			type = put(((ALiteralPrimaryExpression) node).getLiteral(), literal(((ALiteralPrimaryExpression) node).getLiteral()));
		else if (node instanceof AParenthesesPrimaryExpression)
			type = expression(((AParenthesesPrimaryExpression) node).getExpression());
		else if (node instanceof AIfPrimaryExpression)
		{
			AIfExpression ifExpression = (AIfExpression) ((AIfPrimaryExpression) node).getIfExpression();
			require(expression(ifExpression.getCondition()) == Basic.BOOLEAN, ifExpression.getCondition(), "the condition of an if must be Boolean");
			// The if takes the then branch's type. The else branch is typed only for its errors
			// and map entries.
			type = expression(ifExpression.getThenBranch());
			expression(ifExpression.getElseBranch());
		}
		else
		{
			AFeaturePrimaryExpression feature = (AFeaturePrimaryExpression) node;
			if (feature.getPathName() instanceof ATypeNamePathName)
			{
				classifier(((ATypeNamePathName) feature.getPathName()).getPathTypeName());
				// A type name used as a value types as OclType; featureCall requires this for the
				// argument of oclIsTypeOf and oclAsType.
				type = Basic.OCL_TYPE;
			}
			else
			{
				TName name = ((ANamePathName) feature.getPathName()).getName();
				Object[] variable = lookup(name.getText());
				// "self" wins over any variable of that name. A named variable comes next,
				// innermost first. Otherwise the name is a feature of the innermost implicit
				// iterator's element type, or of self: in c.interface->forAll(name = 'x'), name is
				// looked up on the elements of c.interface.
				if (name.getText().equals("self"))
					type = self;
				else if (variable != null)
					type = (Type) variable[1];
				else
					type = feature(lookup(null) == null ? self : (Type) lookup(null)[1], name, feature.getFeatureCallParameters());
			}
		}
		return put(node, type);
	}

	private Type literal(PLiteral node)
	{
		if (node instanceof AIntegerLiteral)
			return Basic.INTEGER;
		if (node instanceof ARealLiteral)
			return Basic.REAL;
		if (node instanceof ABooleanLiteral)
			return Basic.BOOLEAN;
		if (node instanceof AEnumLiteral)
			return Basic.ENUMERATION;
		// Any literal kind not matched above is typed as String.
		return Basic.STRING;
	}

	// An attribute, an association end or (with parentheses) a query operation of the owner type
	private Type feature(Type owner, TName name, PFeatureCallParameters parameters)
	{
		if (owner instanceof Collection)
		{
			Collection collection = (Collection) owner;
			Type type = feature(collection.getElementType(), name, parameters);
			// Navigation over a collection types the feature on its elements. A Sequence stays a
			// Sequence and any other kind becomes a Bag, and a collection-valued feature is
			// flattened: Set(A).f with f : Set(B) gives Bag(B).
			int kind = collection.getCollectionKind() == Collection.SEQUENCE ? Collection.SEQUENCE : Collection.BAG;
			return new Collection(kind, type instanceof Collection ? ((Collection) type).getElementType() : type);
		}
		if (owner instanceof ModelClass)
		{
			ModelClass mc = (ModelClass) owner;
			// Attributes match only without parentheses and operations only with empty
			// parentheses, so an operation call with arguments always falls through to the
			// exception.
			if (parameters == null && mc.attributes().containsKey(name.getText()))
				return ((ModelAttribute) mc.attributes().get(name.getText())).getType();
			if (parameters instanceof AEmptyFeatureCallParameters && mc.operations().get(name.getText()) != null)
				return (Type) mc.operations().get(name.getText());
		}
		throw new OclTypeException(at(name) + "<" + name.getText() + (parameters == null ? "" : "()") + "> is not a feature of " + owner);
	}

	private Type featureCall(AFeatureCall node, Type prefix, boolean arrow)
	{
		if (!(node.getPathName() instanceof ANamePathName))
			throw new OclTypeException(at(node) + "a feature name is expected after " + (arrow ? "->" : "."));
		TName name = ((ANamePathName) node.getPathName()).getName();
		String operation = name.getText();
		boolean typeOperation = operation.equals("oclIsTypeOf") || operation.equals("oclAsType");
		// Plain "." navigation goes to feature. oclIsTypeOf and oclAsType fall through to the
		// operations below whether they follow "." or "->".
		if (!arrow && !typeOperation)
			return put(node, feature(prefix, name, node.getFeatureCallParameters()));
		// "->" on a single value treats it as a Set of that value.
		Collection collection = prefix instanceof Collection ? (Collection) prefix : new Collection(Collection.SET, prefix);
		AConcreteFeatureCallParameters concrete = null;
		List arguments = new ArrayList();
		if (node.getFeatureCallParameters() instanceof AConcreteFeatureCallParameters)
		{
			concrete = (AConcreteFeatureCallParameters) node.getFeatureCallParameters();
			AActualParameterList list = (AActualParameterList) concrete.getActualParameterList();
			arguments.add(list.getExpression());
			for (Iterator it = list.getActualParameterListTail().iterator(); it.hasNext();)
				arguments.add(((AActualParameterListTail) it.next()).getExpression());
		}
		boolean iterator = operation.equals("forAll") || operation.equals("exists") || operation.equals("select") || operation.equals("reject");
		int expected = (typeOperation || iterator || operation.equals("union") || operation.equals("intersection")) ? 1 : 0;
		// Type operations, iterators, union and intersection take one argument and the rest take
		// none. Only iterators may declare a variable. x->size without parentheses passes, because
		// arguments stays empty and concrete stays null, but x->forAll without parentheses fails.
		require(arguments.size() == expected && (concrete == null || concrete.getDeclarator() == null || iterator), node,
				"<" + operation + "> takes " + expected + " argument" + (expected == 1 ? "" : "s") + (iterator ? "" : " and no iterator"));
		Type type;
		if (typeOperation)
		{
			PExpression argument = (PExpression) arguments.get(0);
			require(expression(argument) == Basic.OCL_TYPE, argument, "<" + operation + "> takes a type name");
			Type target = model.getClassifier(argument.toString().trim());
			Type element = prefix instanceof Collection ? collection.getElementType() : prefix;
			// oclIsTypeOf needs only a class target. oclAsType also needs
			// target.isSupertype(element), meaning the target must be the element's class or one
			// of its subclasses.
			require(target instanceof ModelClass && (operation.equals("oclIsTypeOf")
					|| (element instanceof ModelClass && ((ModelClass) target).isSupertype((ModelClass) element))), argument,
					target + " is not a subtype of " + element);
			if (operation.equals("oclIsTypeOf"))
				type = Basic.BOOLEAN;
			else
				type = prefix instanceof Collection ? new Collection(collection.getCollectionKind(), target) : target;
		}
		else if (iterator)
		{
			String variable = null;
			// concrete is non-null here, because an iterator needs exactly one argument and
			// arguments is filled only from concrete parameters.
			if (concrete.getDeclarator() != null)
			{
				ADeclarator declarator = (ADeclarator) concrete.getDeclarator();
				variable = declarator.getName().getText();
				if (declarator.getDeclaratorTypeDeclaration() != null)
					classifier(((ADeclaratorTypeDeclaration) declarator.getDeclaratorTypeDeclaration()).getPathTypeName());
			}
			// Without a declarator the entry's name is null. This makes it the implicit iterator
			// that primary resolves bare names against.
			scope.add(new Object[] { variable, collection.getElementType() });
			PExpression body = (PExpression) arguments.get(0);
			Type bodyType = expression(body);
			scope.removeLast();
			require(bodyType == Basic.BOOLEAN, body, "the body of <" + operation + "> must be Boolean, not " + bodyType);
			// forAll and exists are Boolean. select and reject keep the collection type, including
			// a Set built around a single value.
			type = (operation.equals("forAll") || operation.equals("exists")) ? Basic.BOOLEAN : collection;
		}
		else if (expected == 1)
		{
			PExpression argument = (PExpression) arguments.get(0);
			require(expression(argument) instanceof Collection, argument, "<" + operation + "> takes a collection");
			// union and intersection accept a collection of any kind or element type; the result
			// takes the prefix's collection type.
			type = collection;
		}
		else if (operation.equals("size"))
			type = Basic.INTEGER;
		else if (operation.equals("asSet"))
			type = new Collection(Collection.SET, collection.getElementType());
		else if (operation.equals("asBag"))
			type = new Collection(Collection.BAG, collection.getElementType());
		else if (operation.equals("asSequence"))
			type = new Collection(Collection.SEQUENCE, collection.getElementType());
		else
			throw new OclTypeException(at(name) + "<" + operation + "> is not a collection operation");
		return put(node, type);
	}

	private Object[] lookup(String name)
	{
		// Walks from the end of the list, so the innermost variable wins. A null name matches only
		// implicit-iterator entries.
		for (ListIterator it = scope.listIterator(scope.size()); it.hasPrevious();)
		{
			Object[] variable = (Object[]) it.previous();
			if (name == null ? variable[0] == null : name.equals(variable[0]))
				return variable;
		}
		return null;
	}

	private Type put(Node node, Type type)
	{
		// Overwrites any earlier entry for the node. Because a checker is used for a single walk,
		// each node is normally stored once.
		types.put(node, type);
		return type;
	}

	private static boolean numeric(Type type)
	{
		return type == Basic.INTEGER || type == Basic.REAL;
	}

	private static String operands(Node operator, String expected, Type left, Type right)
	{
		return operator.toString().trim() + " needs " + expected + " operands, not " + left + " and " + right;
	}

	private void require(boolean condition, Node node, String why)
	{
		if (!condition)
			throw new OclTypeException(at(node) + why);
	}

	// "[line,column] " of the node's first token
	private static String at(Node node)
	{
		// The one-element array lets the anonymous visitor record the token it finds.
		final Token[] first = new Token[1];
		node.apply(new DepthFirstAdapter()
		{
			public void defaultCase(Node n)
			{
				// The depth-first walk reaches the leftmost token first. Later tokens are ignored
				// once one has been stored.
				if (first[0] == null && n instanceof Token)
					first[0] = (Token) n;
			}
		});
		// A node with no tokens yields an empty prefix, so its message carries no position.
		return first[0] == null ? "" : "[" + first[0].getLine() + "," + first[0].getPos() + "] ";
	}
}
