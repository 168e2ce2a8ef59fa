/*
 * Presents a ServerList as a read-only list of each Server's value. Every get and size call reads
 * the source, so later changes to the source show through without copying. AbstractList builds
 * iteration and the other read operations from those two methods. The bulk and stream methods hand
 * off to the j$ library's default implementations. The java.util stream and spliterator methods
 * wrap the j$ objects returned by the matching _2 methods.
 */
package servers;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.AbstractList;
import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import serverinfo.Server;

public final class ProjectedList extends AbstractList implements KMappedMarker, List {
    /**
     * Backing list; the view holds no elements of its own.
     */
    public final ServerList source;

    public ProjectedList(ServerList source) {
        this.source = source;
    }

    @Override // java.lang.Iterable
    public void forEach(Consumer consumer) {
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        // Index i maps straight to index i of the source, so the source's bounds checks apply, and
        // the cast fails if an entry is not a Server.
        return ((Server) this.source.get(i)).value;
    }

    @Override // java.util.Collection
    public Stream parallelStream() {
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override // java.util.Collection
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override // java.util.List
    public void replaceAll(UnaryOperator unaryOperator) {
        List$_CC.$default$replaceAll(this, unaryOperator);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.source.size();
    }

    @Override // java.util.List
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    @Override // java.util.Collection
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override // java.util.Collection
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override // java.util.Collection
    public Object[] toArray(IntFunction intFunction) {
        return Collection$_CC.$default$toArray(this, intFunction);
    }

    @Override // j$.util.Collection
    public j$.util.stream.Stream parallelStream_2() {
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override // j$.util.Collection
    public final j$.util.Spliterator spliterator_2() {
        j$.util.Spliterator spliterator = List$_CC.$default$spliterator(this);
        // Fails at once with a null-check error if the default returns null, because the declared
        // result is non-null.
        Intrinsics.checkNotNullExpressionValue(spliterator, "spliterator(...)");
        return spliterator;
    }

    @Override // j$.util.Collection
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }
}
