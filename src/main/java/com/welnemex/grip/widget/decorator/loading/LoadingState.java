/*
 * Three loading states dispatch through a visitor: each constant overrides accept to call its
 * matching visit method, so callers get a typed result per state and must handle all three.
 */
package com.welnemex.grip.widget.decorator.loading;

public enum LoadingState {
    LOADING {
        @Override
        public <E> E accept(Visitor<E> visitor) {
            return visitor.visitLoading();
        }
    }, EMPTY {
        @Override
        public <E> E accept(Visitor<E> visitor) {
            return visitor.visitEmpty();
        }
    }, CONTENT {
        @Override
        public <E> E accept(Visitor<E> visitor) {
            return visitor.visitContent();
        }
    };

    public abstract <E> E accept(Visitor<E> visitor);

    public interface Visitor<E> {
        E visitLoading();

        E visitEmpty();

        E visitContent();
    }
}
