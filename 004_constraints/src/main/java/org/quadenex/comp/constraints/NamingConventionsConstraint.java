package org.quadenex.comp.constraints;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

public class NamingConventionsConstraint extends AbstractModelConstraint {

	public IStatus validate(IValidationContext ctx) {

		try {
			
			// Taking the target object from context
			EObject target = ctx.getTarget();
			// Only objects whose runtime class is named exactly ComponentImpl are checked; the
			// getters are then reached by reflection.
			String className = target.getClass().getSimpleName();
			
			// Filtering by component type
			if (className.equals("ComponentImpl")){
				
				// Reading the stereotype
				Method m = ctx.getTarget().getClass().getMethod("getStereotype");
				String stereotype = (String)m.invoke(target);
				
				// Applying constraints for scripts
				if (stereotype.equals("Script"))
				{
					// Reading the name
					m = ctx.getTarget().getClass().getMethod("getName"); 	
					String name = (String)m.invoke(target);

					// Naming convention for scripts: nombre_Descripción
					if (!Pattern.matches("([0-9]+)_(.*)", name)) {
						// The whole name must match: "12_Load" passes, "Load_12" and "_Load" fail.
						return ctx.createFailureStatus(name+" : "+stereotype+" should match regex ([0-9]+)_(.*)");
					}
				// Applying constraints for other components
				} else {
					
					// Reading the name
					m = ctx.getTarget().getClass().getMethod("getName"); 	
					String name = (String)m.invoke(target);

					// Naming convention: no whitespaces
					if (!Pattern.matches("[\\S]*", name)) {
						// An empty name passes.
						return ctx.createFailureStatus(name+" : component name doesn't allow whitespaces");
					}			
				}
				
			}
		} 
		catch (Exception e) {
			// Any exception thrown above, including a null stereotype or name, fails the component.
			return ctx.createFailureStatus("component naming conventions can't be checked : "+e);
		}

		return ctx.createSuccessStatus();
	}
}
