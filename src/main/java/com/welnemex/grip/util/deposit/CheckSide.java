package com.welnemex.grip.util.deposit;

/**
 * Names the two faces of a check and lets callers map each face to a value through Visitor, where
 * each constant calls its own visit method.
 */
public enum CheckSide {
    FRONT {
        @Override
        public <E> E accept(Visitor<E> visitor) {
            return visitor.visitFront();
        }
    },
    BACK {
        @Override
        public <E> E accept(Visitor<E> visitor) {
            return visitor.visitBack();
        }
    };

    public interface Visitor<E> {
        public E visitFront();
        public E visitBack();
    }

    public abstract <E> E accept(Visitor<E> visitor);
}
