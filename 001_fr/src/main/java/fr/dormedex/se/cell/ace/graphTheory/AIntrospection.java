package fr.dormedex.se.cell.ace.graphTheory;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

public class AIntrospection {
    
    public static  String nomPackage = "fr.dormedex.se.cell.ace.graphTheory";
    
    /**
     * Returns the public method names of IGraphMethods, used to fill the method combo. If that
     * interface cannot be loaded, the vector comes back empty. Overloaded names would appear once
     * per overload.
     */
    public static Vector getMethodsName(){
        Vector methodsName = new Vector();        
        try {
            //Obtention de la classe à partir de son nom
            Class classIGraphMethods = Class.forName(nomPackage+".IGraphMethods");
            //Récupération de la liste des méthodes d'IGraphMethods
            Method[] methodIGraph = classIGraphMethods.getMethods();
            for(int i=0;i<methodIGraph.length;i++) {
                methodsName.addElement(methodIGraph[i].getName());
            }
        } 
        catch(ClassNotFoundException cnfe){
            cnfe.printStackTrace();
        }
        return methodsName;
    }
 
    /**
     * Takes the first paramType.length elements of fourParameters, in order. The vector must hold
     * at least that many. For example, outDegree takes 2 and so gets the graph and the first
     * component name.
     */
    private static Object[] getParam(Object[] paramType, Vector fourParameters){
        Object[] result = new Object[paramType.length];
        
        for(int i=0; i< paramType.length; i++){
            result[i] = fourParameters.elementAt(i);  
        }
        
        return result;
    }
    
    /**
	 * <p>
	 * Invokes, on a new AGraphMethods instance, the method named methodName
	 * with as many of the given parameters as it takes. <br>
	 * 
	 * @param methodName
	 *            the name of the method to invoke
	 * @param fourParameters
	 *            the graph, two component names and an integer
	 * @return Object the result of the method, or "no result" on failure <br>
	 */
    
    public static Object useMethod(String methodName, Vector fourParameters){
        Object result = "no result";
        AGraphMethods instance = null;
        // Méthode à exécuter
        Method maMethod = null;
        //Tableau des paramètres
        Class[] paramType = null;
        
        // newInstance needs AGraphMethods to have an accessible no-argument constructor. A new
        // instance is made on every call.
        try {
            //Obtention de la classe à partir de son nom
            Class classAGraphMethods = Class.forName(nomPackage+".AGraphMethods");
            //Création d'une instance de la classe AGraphMethods
            instance = (AGraphMethods) classAGraphMethods.newInstance();
            //Rcupération des méthodes de la classe AGraphMethods
            Method classMethods[] = classAGraphMethods.getMethods();
            // récupre uniquement la bonne méthode
            for(int i=0; i< classMethods.length; i++){
                //select des bonnes méthodes en fct du nom
	    		
                if(classMethods[i].getName().equals(methodName)) {
                    //récupère les paramètres de la méthode
                    paramType = classMethods[i].getParameterTypes();
                    //récupère la méthode avec ces paramètres
                    maMethod = classAGraphMethods.getDeclaredMethod(methodName,paramType);
                    // The first method with a matching name wins, so overloads are not told apart.
                    // getDeclaredMethod finds only methods declared in AGraphMethods itself, so an
                    // inherited public method gives NoSuchMethodException.
                    break;
                }
            }
            //exécution de la méthode choisie et récupération du résultat
            result = (maMethod.invoke(instance,getParam(paramType,fourParameters)));
            /*
             Remarque : le second paramètre de la méthode
             invoke() est un tableau de type Object pour fournir
             les paramètres à la méthode.
             */
        } 
        catch(ClassNotFoundException e){
            e.printStackTrace();
        } 
        catch(InstantiationException e){
            e.printStackTrace();
        } 
        catch(IllegalAccessException e){
            e.printStackTrace();
        } 
        catch(SecurityException e){
            e.printStackTrace();
        } 
        catch(NoSuchMethodException e){
            e.printStackTrace();
        } 
        catch(IllegalArgumentException e){
            e.printStackTrace();
        } 
        catch(InvocationTargetException e){
            // Wraps any exception thrown by the invoked graph method. Like every caught failure,
            // it leaves result as "no result".
            e.printStackTrace();
        }
        
        return result;
    }
    
}
