package fr.dormedex.se.cell.valvivio;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ixnelin.ocl.OclTree;
import ixnelin.ocl.check.OclTypeException;
import ixnelin.ocl.check.types.Collection;
import ixnelin.ocl.check.types.Type;
import ixnelin.ocl.check.types.xmifacade.Model;
import ixnelin.ocl.check.types.xmifacade.ModelClass;
import ixnelin.ocl.check.types.xmifacade.XmiParser;
import ixnelin.ocl.parser.analysis.DepthFirstAdapter;
import ixnelin.ocl.parser.node.ADotPostfixExpressionTailBegin;
import ixnelin.ocl.parser.node.AFeatureCall;
import ixnelin.ocl.parser.node.ANamePathName;
import ixnelin.ocl.parser.node.APostfixExpression;
import ixnelin.ocl.parser.node.APostfixExpressionTail;
import ixnelin.ocl.parser.node.Node;
import ixnelin.ocl.parser.node.TDot;
import ixnelin.ocl.parser.node.TName;
import ixnelin.ocl.parser.node.TSimpleTypeName;

/**
 * Rewrites a contract written in the vocabulary of the Fractal metamodel (sourceMM: Composite and
 * Primitive components that hold interfaces and bindings) into the vocabulary of the ArchMM pivot
 * metamodel (targetMM, read from targetMM.xmi in the working directory) that the pivot
 * introspection agent reads: CompositeComponent and PrimitiveComponent, whose ports hold the
 * interfaces and whose configuration holds the bindings. Type names and the navigations after a
 * "." are rewritten in place, and the tree is then checked against the target metamodel. A tree
 * written against another metamodel and one that does not fit its metamodel (the evaluation
 * reports it) are left alone.
 */
public class ConstraintTransformer
{
	// Type names of the source metamodel and their names in the target one
	private static final String[][] TYPES = { { "Composite", "CompositeComponent" }, { "Primitive", "PrimitiveComponent" },
			{ "ProvidedI", "Interface" }, { "RequiredI", "Interface" } };
	// {source class, feature, navigation path that replaces it in the target}
	private static final String[][] FEATURES = { { "Component", "interface", "port.interface" },
			{ "Composite", "bind", "configuration.binding" }, { "Interface", "bind", "binding" }, { "Interface", "owner", "port.component" } };

	private final String sourceMM;
	private final String targetMM;

	public ConstraintTransformer(String sourceMM, String targetMM)
	{
		this.sourceMM = sourceMM;
		this.targetMM = targetMM;
	}

	public void transform(OclTree tree)
	{
		if (!sourceMM.equals(tree.getModel().getName()))
			return;
		try
		{
			tree.getNodeType(tree.ast);
		}
		catch (OclTypeException ote)
		{
			return;
		}
		final List postfixes = new ArrayList();
		final List typeNames = new ArrayList();
		tree.ast.apply(new DepthFirstAdapter()
		{
			public void inAPostfixExpression(APostfixExpression node)
			{
				postfixes.add(node);
			}

			public void caseTSimpleTypeName(TSimpleTypeName node)
			{
				typeNames.add(node);
			}
		});
		for (Iterator it = postfixes.iterator(); it.hasNext();)
		{
			APostfixExpression postfix = (APostfixExpression) it.next();
			List tails = postfix.getPostfixExpressionTail();
			Node previous = postfix.getPrimaryExpression();
			for (int i = 0; i < tails.size(); i++)
			{
				APostfixExpressionTail tail = (APostfixExpressionTail) tails.get(i);
				AFeatureCall call = (AFeatureCall) tail.getFeatureCall();
				String[] path = null;
				if (tail.getPostfixExpressionTailBegin() instanceof ADotPostfixExpressionTailBegin && call.getPathName() instanceof ANamePathName
						&& call.getFeatureCallParameters() == null)
					path = replacement(tree, tree.getNodeType(previous), ((ANamePathName) call.getPathName()).getName().getText());
				if (path != null)
				{
					((ANamePathName) call.getPathName()).getName().setText(path[0]);
					for (int j = 1; j < path.length; j++)
						tails.add(++i, new APostfixExpressionTail(new ADotPostfixExpressionTailBegin(new TDot()), new AFeatureCall(new ANamePathName(
								new TName(path[j])), null)));
				}
				previous = call;
			}
		}
		for (Iterator it = typeNames.iterator(); it.hasNext();)
		{
			TSimpleTypeName typeName = (TSimpleTypeName) it.next();
			for (int i = 0; i < TYPES.length; i++)
				if (TYPES[i][0].equals(typeName.getText()))
					typeName.setText(TYPES[i][1]);
		}
		try
		{
			tree.setModel(XmiParser.getModel(new File(targetMM + ".xmi"), targetMM + ".xmi"));
		}
		catch (Exception e)
		{
			throw new RuntimeException("Cannot read the metamodel " + targetMM + ".xmi : " + e.getMessage(), e);
		}
	}

	// The path that replaces the feature of that name on the owner type, or null to keep it
	private String[] replacement(OclTree tree, Type owner, String feature)
	{
		if (owner instanceof Collection)
			owner = ((Collection) owner).getElementType();
		for (int i = 0; i < FEATURES.length; i++)
		{
			Model model = tree.getModel();
			if (FEATURES[i][1].equals(feature) && model.classifiers().get(FEATURES[i][0]) instanceof ModelClass && owner instanceof ModelClass
					&& ((ModelClass) owner).isSupertype((ModelClass) model.classifiers().get(FEATURES[i][0])))
				return FEATURES[i][2].split("\\.");
		}
		return null;
	}
}
