/*
 * Stand-in for the GMF runtime type org.eclipse.gmf.runtime.common.ui.services.parser.ParserService,
 * which no registry serves: asks the parser providers declared in plugin.xml
 * (org.eclipse.gmf.runtime.common.ui.services.parserProviders) for the parser of a hint.
 */
package org.eclipse.gmf.runtime.common.ui.services.parser;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gmf.runtime.common.core.service.PluginXml;
import org.w3c.dom.Element;

public class ParserService {

	private static ParserService instance;

	private final List<IParserProvider> providers = new ArrayList<IParserProvider>();

	public static synchronized ParserService getInstance() {
		if (instance == null) {
			instance = new ParserService();
			for (Element e : PluginXml.elements("org.eclipse.gmf.runtime.common.ui.services.parserProviders")) { //$NON-NLS-1$
				instance.providers.add((IParserProvider) PluginXml.create(e.getAttribute("class"))); //$NON-NLS-1$
			}
		}
		return instance;
	}

	public IParser getParser(IAdaptable hint) {
		GetParserOperation operation = new GetParserOperation(hint);
		for (IParserProvider provider : providers) {
			if (provider.provides(operation)) {
				return provider.getParser(hint);
			}
		}
		return null;
	}
}
