/*
 * An empty public class that holds no state and has no behavior.
 */
package ge.lb.mobilebank.data.models.business;

public class BusinessHelper {
}
