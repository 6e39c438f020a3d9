package ads.core;

/** Hands an offerwall loader the config to use. */
public interface AdRequest<T> {
	/**
	 * The one method keeps this a functional interface, so AdCoreTest can pass a lambda.
	 */
	T getConfig();
}
