/*
 * Adds no members to Port; the type alone marks a port as required.
 */
package org.quadenex.comp.alk_comp;

public interface RequiredPort extends Port {
} // RequiredPort
