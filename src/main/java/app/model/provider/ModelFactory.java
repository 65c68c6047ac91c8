package app.model.provider;

import e.a.b_2;

/**
 * Provides a new QuoteReadCounter on each request.
 */
public final class ModelFactory implements b_2<QuoteReadCounter> {

    /**
     * The holder class defers creating the single factory until getInstance first runs.
     */
    private static final class Holder {

        private static final ModelFactory INSTANCE = new ModelFactory();
    }

    public static ModelFactory getInstance() {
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
