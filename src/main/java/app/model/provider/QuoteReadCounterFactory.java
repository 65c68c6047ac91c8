/*
 * Dagger factory for QuoteReadCounter with no dependencies. getInstance returns the one factory
 * held by Holder, and get() delegates to the static create(), which calls the no-argument
 * constructor.
 */
package app.model.provider;

import dagger.internal.Factory;

/**
 * Provides a new QuoteReadCounter on each request.
 */
public final class QuoteReadCounterFactory implements Factory<QuoteReadCounter> {

    /**
     * The holder class defers creating the single factory until getInstance first runs.
     */
    private static final class Holder {

        private static final QuoteReadCounterFactory INSTANCE = new QuoteReadCounterFactory();
    }

    public static QuoteReadCounterFactory getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public QuoteReadCounter get() {
        // Each call returns a new counter; only the factory is shared.
        return create();
    }

    public static QuoteReadCounter create() {
        return new QuoteReadCounter();
    }
}
