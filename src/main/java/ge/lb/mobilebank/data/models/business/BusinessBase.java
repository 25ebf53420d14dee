/*
 * An empty class with no fields or methods.
 */
package ge.lb.mobilebank.data.models.business;

public class BusinessBase {
}
