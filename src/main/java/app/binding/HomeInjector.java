package app.binding;

/**
 * Common supertype of the adapter's item resolvers.
 */
public interface HomeInjector {
}
