package fr.dormedex.se.cell.ace.ihm;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import org.xml.sax.SAXException;

import ixnelin.ocl.check.OclTypeException;
import ixnelin.ocl.check.types.Type;
import ixnelin.ocl.check.types.xmifacade.Model;
import ixnelin.ocl.check.types.xmifacade.ModelAttribute;
import ixnelin.ocl.check.types.xmifacade.ModelClass;
import ixnelin.ocl.check.types.xmifacade.XmiParser;

public class SyntaxConstraintChecker {
	private File xmiMetaModelFile;
	private Model metamodel;
	private ModelClass contextMC;
	
	// Le métamodèle est passé en paramètre de l'initialisation
	public SyntaxConstraintChecker(File metamodel) {
		// The metamodel is parsed in the constructor, so a bad file ends the process here.
		initMetaModel(metamodel);
	}
	
	public File getXmiMetaModelFile() {
		
		// A new File is returned each time, so callers never hold the stored instance.
		return new File(xmiMetaModelFile.getAbsolutePath());
	}
	
	private Model getMetamodel(){
		return metamodel;
	}
	
	private ModelClass getContextMC(){
		return contextMC;
	}
	//Stocke le métamodèle dans xmiMetaModelFile et le charge dans metamodel
	public void setXmiMetaModelFile(File xmiMetaModelFile) {
		this.xmiMetaModelFile = new File(xmiMetaModelFile.getAbsolutePath());
		setMetamodel();
	}
	
	private void setMetamodel(){
		Model theMetaModel = null;
		
		try {
			theMetaModel = XmiParser.getModel(getXmiMetaModelFile(),
					getXmiMetaModelFile().getName());
		} catch (SAXException e) {
			
			e.printStackTrace();
			// A metamodel that cannot be read or parsed ends the whole process with status -1.
			System.exit(-1);
		} catch (IOException e) {
			
			e.printStackTrace();
			System.exit(-1);
		}
		
	metamodel = theMetaModel;
	}
	
	public void setContext(String compName){
		try {
			contextMC = (ModelClass)getMetamodel().getClassifier(compName);
		}catch (OclTypeException otEx){
			// Only a message is printed, and contextMC keeps its previous value.
			System.err.println("SyntxConstrChecker -- setContext('"+compName+
					"') invalid");
		}
	}
	
	private void initMetaModel(File metaModelFile){
		// paramètre de setXmiMetaModel
		setXmiMetaModelFile(metaModelFile);
	}
	
	private Vector getAttrs(String className) {
		Vector ret = new Vector();
		ret.addAll(((ModelClass)getMetamodel().getClassifier(className)).attributes().values());
		return ret;
	}

		
	private Vector getOperations(String className) {
		Vector ret = new Vector();
		Map ops = ((ModelClass)getMetamodel().getClassifier(className)).operations();
		ret.addAll(ops.keySet());
		return ret;
	}
	private Vector getClasses() {
		Vector ret = new Vector();
		ret.addAll(getMetamodel().classifiers().values());
		return ret;
	}

	// fonction importante pour les completions (?)
	public void initCheck(String oclExpr){
		Vector lines =  new Vector();
		// decomposition en lignes
		String tmpLines[] =  oclExpr.split("\n");
		//remplissage du Vecteur de strings des lignes (ordre inverse)
		for(int i = tmpLines.length-1; i >= 0; i--){
			// Lines are stored last-first, so the search below finds the context declaration
			// nearest the end of the text.
			lines.add(tmpLines[i]);
		}
		
		String strTmp;
		// Cleared first, so if no usable context line is found, getCompletions returns an empty
		// vector.
		contextMC = null;
		// Recherche d'une ligne contexte
		Enumeration en = lines.elements();
		// The loop stops at the first line whose class name setContext accepts. An unknown name
		// leaves contextMC null and the search moves to earlier lines. A line without ':' keeps
		// its whole text, so its first word is "context" itself.
		while(en.hasMoreElements() && (getContextMC() == null)){
			
			strTmp = (String)en.nextElement();
			//si la ligne commence par "context",
			if(strTmp.toLowerCase().matches("^[ ]*context.*")){
					//"partie droite" du context
					strTmp = strTmp.substring(strTmp.indexOf(':')+1);
					//eliminer les eventuels debuts de chaine de caracteres
					strTmp = strTmp.trim();
					//extraire le nom du composant
					strTmp = strTmp.split(" ")[0];
					//strTMP contient à présent le nom du composant			
					setContext(strTmp);
			}
		}
		
	}
	
	public Vector getCompletions(String expr){
		
		// vecteur qui regroupera les string en completion
		Vector ret =  new Vector();
		Vector attributes = null;
		Vector operations = null;
		
		if(getContextMC() == null)
			return ret;
		
		Type curType = null;
		ModelClass lastMC;
		curType = getGlobalType(expr);
		
		// For a collection, the attributes and operations of its element class are offered.
		curType = getElementsType(curType);
		
		if(curType instanceof ModelClass){
			
			lastMC = (ModelClass)curType;
			attributes = getAttrs(lastMC.getShortName());
			operations =  getOperations(lastMC.getShortName());
			
			Enumeration en = attributes.elements();
			while(en.hasMoreElements()){
				ret.add(((ModelAttribute)en.nextElement()).getName());
			}
			
			Enumeration en1 =  operations.elements();
			while(en1.hasMoreElements()){
				// Operations are listed by their map keys.
				ret.add(en1.nextElement().toString());
			}
			
		}
		
		return ret;
	}
	
	private Type getElementsType(Type curType){
		Type ret = curType;
		if(ret instanceof ixnelin.ocl.check.types.Collection){
			ret = ((ixnelin.ocl.check.types.Collection)ret).getElementType();
		}
		return ret;
	}
	
	private Type getGlobalType(String oclExpr){
		boolean isCompletitionDefined = true;
		ModelClass curMC = getContextMC();
		Type curType = curMC;
		StringTokenizer strTk = new StringTokenizer(oclExpr,".");
		String curTk;
		// Tokens are split on '.'. A null type, or a basic one before a further name, sets the flag, which ends the walk
		// and makes the method return null.
		while(strTk.hasMoreTokens() && isCompletitionDefined){
			
			curTk = strTk.nextToken();
			if(curTk.toLowerCase().equals("self")){
				// ne pas changer de curType
			}else{
				if(curTk.toLowerCase().matches("^oclastype(.*)")){
					// Only the first argument of oclAsType is used.
					curType = exec_oclAsType(curType,getArgumentsFor(curTk)[0]);
					if(curType == null) isCompletitionDefined = false;
				}else{
					// A collection is replaced by its element type before the attribute lookup, so
					// navigation continues through collections.
					curType = getElementsType(curType);
					if(curType == null) isCompletitionDefined = false;
					curMC = curType instanceof ModelClass ? (ModelClass)curType : null;
					if(curMC == null) isCompletitionDefined = false;
					// An unknown attribute name yields null, which stops the walk on the next
					// token or becomes the result if it is the last one.
					curType = fetchAttributeType(curMC,curTk);
				}
			}
		}
		/* pas de contexte valide -        aucune completion */
		if(!isCompletitionDefined || (getContextMC() == null)) curType = null;
		
		return curType;
	}
		
	
	
	public Vector getCollectionCompletions(String oclExpr){
		
		// vecteur qui regroupera les string en completion
		Vector ret =  new Vector();
		
		Method[] tabMeth= null;
		Type lastTkType =  getGlobalType(oclExpr);
		
		// on recupere le nom de la collection
		
		if(lastTkType instanceof  ixnelin.ocl.check.types.Collection){
			// The type name is whatever precedes '(' in the type's text; "Set(X)" gives "Set", and
			// methods are then read from ixnelin.ocl.lib.OclSet.
			String nomColl =  lastTkType.toString().substring(0,lastTkType.toString().indexOf('('));
			try {
				tabMeth = Class.forName("ixnelin.ocl.lib.Ocl"+nomColl).getMethods();
				
			} catch (SecurityException e1) {
				e1.printStackTrace();
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			}
			if (tabMeth != null){
				for(int i=0;i<tabMeth.length; i++){
					// Overloaded methods share a name, so each name is added once, with "("
					// appended.
					if(!ret.contains(tabMeth[i].getName()+"(")){
						ret.add(tabMeth[i].getName()+"(");
					}
				}
			}
			return ret;
		} else return ret;
	}
	
	private String[] getArgumentsFor(String methodToken){
		// "oclAsType(RequiredI)" gives {"RequiredI"}, and empty parentheses give a single empty
		// string. Without a ')' after the '(' the arguments run to the end of the token.
		int indxBeginArg = methodToken.indexOf('(')+1;
		
		int indxEndArg = methodToken.lastIndexOf(')');
		if(indxEndArg < indxBeginArg) indxEndArg = methodToken.length();
		
		String argStr = methodToken.substring(indxBeginArg, indxEndArg).trim();
		
		return argStr.split("[ ]*,[ ]*");
	}
	
	
	
	
	
	private Type fetchAttributeType(ModelClass mc,
			String attrName) {
		Type ret = null;
		if(mc != null){ 
			Vector attributes =  getAttrs(mc.getShortName());
			Enumeration en = attributes.elements();
			ModelAttribute ma;
			// The first attribute whose name matches exactly (case-sensitive) gives the type; null
			// if none matches.
			while(en.hasMoreElements() && (ret == null)){
				ma = (ModelAttribute)en.nextElement();
				if(ma.getName().equals(attrName)){
					ret = ma.getType();
				}
				
			}
			return ret;
		}else return null;
	}
	
	private Type exec_oclAsType(Type curType,String argument){
		Type resultType = null;
		boolean isResultACollection = false;
		int collectionKind =  -1;
		
		
		//Cas premier : curType est une collection
		if(curType instanceof ixnelin.ocl.check.types.Collection){
			//sauvegarder collectionKind
			collectionKind = ((ixnelin.ocl.check.types.Collection)curType).getCollectionKind();
			isResultACollection = true;
			// curType = elementsType de curType
			curType = getElementsType(curType);
		}
		// A basic type, or an argument that isn't a class of the metamodel, narrows to nothing.
		ModelClass curMC =  curType instanceof ModelClass ? (ModelClass)curType : null;
		ModelClass argMC =  (ModelClass)getMetamodel().classifiers().get(argument);
		// si argument est sous-type du type des elements de la collection
		if(argMC != null && argMC.isSupertype(curMC)){
			resultType = argMC;
		}
		
		if(resultType != null && isResultACollection){
			// The result is rebuilt as a collection of the same kind as the input.
			resultType = new ixnelin.ocl.check.types.Collection(collectionKind,resultType);
		}
		return resultType;
	}
	
	public static void main(String[] args) {
		SyntaxConstraintChecker scc = new SyntaxConstraintChecker(new File("archMM.xmi"));
		scc.setContext("Composite");
		
		System.out.println(" correct compl : "+scc.getCompletions("self.configuration"));
		System.out.println(" wrong compl : "+scc.getCompletions("self.notExist"));
		System.out.println(" correct coll compl : "+scc.getCollectionCompletions("self.configuration.bind"));
		System.out.println(" wrong coll compl : "+scc.getCollectionCompletions("self.configuration"));
		

		System.out.println("good oclAsType - globalType: "+scc.getGlobalType("self.interface.oclAsType(RequiredI)"));
		System.out.println("wrong oclAsType - globalType: "+scc.getGlobalType("self.interface.oclAsType(Primitive)"));
		System.out.println("good oclAsType - completions: "+scc.getCompletions("self.interface.oclAsType(RequiredI)"));
		System.out.println("wrong oclAsType - completions: "+scc.getCompletions("self.interface.oclAsType(Primitive)"));
		System.out.println("good oclAsType - collCompl: "+scc.getCollectionCompletions("self.interface.oclAsType(RequiredI)"));
		System.out.println("wrong oclAsType - CollCompl: "+scc.getCollectionCompletions("self.interface.oclAsType(Primitive)"));		
		
		System.out.println("  -----------------");
		
		ModelClass modI =  (ModelClass)scc.getMetamodel().getClassifier("Interface")  ;
		ModelClass modRI =  (ModelClass)scc.getMetamodel().getClassifier("RequiredI");
		ModelClass modPI =  (ModelClass)scc.getMetamodel().getClassifier("ProvidedI");
		
		System.out.println(" i super ri : "+modI.isSupertype(modRI));
		System.out.println(" ri super i : "+modRI.isSupertype(modI));
		System.out.println(" pi super i : "+modPI.isSupertype(modI));
		System.out.println(" i super pi : "+modI.isSupertype(modPI));
		
	}
	
	
}
