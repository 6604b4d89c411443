/*
 * Declares an empty public class in the tests package, with no members.
 */
package ralvinia.tests;

public class TestCompletion {
}
