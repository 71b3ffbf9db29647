// Stand-in for Minecraft's NonNullList: a fixed list without nulls.
package net.minecraft.core;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) {
        this.list = list;
    }

    /** of: a list holding the given elements. */
    @SafeVarargs
    public static <E> NonNullList<E> m_122783_(E defaultValue, E... elements) {
        Objects.requireNonNull(defaultValue);
        for (E e : elements) {
            Objects.requireNonNull(e);
        }
        return new NonNullList<>(Arrays.asList(elements));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
