/*
 * Adds no members to Port; only the type marks a port as provided.
 */
package org.quadenex.comp.alk_comp;

public interface ProvidedPort extends Port {
} // ProvidedPort
