package app.net;

/**
 * The billing repository as the view models ask for it (BillingManager).
 */
public interface AuthRepositoryMarker {
}
