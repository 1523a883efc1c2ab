/*
 * Base for read-only random-access lists whose subclasses supply size and get: searching,
 * iteration, equality, hashing, sublists and array copying are all derived from those two methods.
 * The positional add, addAll, remove and set shown here throw UnsupportedOperationException.
 * listIterator hands out one shared iterator for every empty list, and subList reuses this list or
 * the shared empty list when it can.
 */
package app.util2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
  /**
   * The single iterator over the empty list, returned by listIterator for any empty instance.
   */
  public static final ListItr EMPTY_ITERATOR = new ListItr(RoundMapper.EMPTY, 0);

  /**
   * dst needs room for at least size() elements; the return value is the number written.
   */
  @Override
  public int copyToArray(Object[] dst) {
    int size = size();
    for(int i = 0; i < size; i++) {
      dst[i] = this.get(i);
    }
    return size;
  }

  @Override
  public final void add(int index, Object element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection newElements) {
    throw new UnsupportedOperationException();
  }


  @Override
  public final boolean contains(Object element) {
    return this.indexOf(element) >= 0;
  }

  /**
   * Lists are equal when they have the same size and element-wise equal elements in order, with
   * null elements compared by identity; RandomAccess lists are compared by index, others by
   * walking both iterators.
   */
  @Override
  public final boolean equals(Object obj) {
    if(obj == this) {
      return true;
    } else if(obj instanceof List) {
      List list = (List)obj;
      int size = this.size();
      if(size == list.size()) {
        if(list instanceof RandomAccess) {
          for(int i = 0; i < size; ++i) {
            Object own = this.get(i);
            Object other = list.get(i);
            if(own != other && (own == null || !own.equals(other))) {
              return false;
            }
          }

          return true;
        } else {
          ListItr ownIterator = this.listIterator(0);
          Iterator<?> otherIterator = list.iterator();

          Object own;
          Object other;
          do {
            if(!ownIterator.hasNext()) {
              return !otherIterator.hasNext();
            }

            if(!otherIterator.hasNext()) {
              return false;
            }

            own = ownIterator.next();
            other = otherIterator.next();
          } while(own == other || own != null && own.equals(other));

          return false;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    int size = this.size();
    int hash = 1;

    for(int i = 0; i < size; ++i) {
      // Uses the List.hashCode formula: elements hashing to 1 and 2 give (1*31+1)*31+2 = 994.
      hash = hash * 31 + this.get(i).hashCode();
    }

    return hash;
  }

  @Override
  public final int indexOf(Object target) {
    // Null is never found and gives -1, so contains(null) is false as well.
    if(target == null) {
      return -1;
    } else {
      int size = this.size();

      for(int i = 0; i < size; ++i) {
        if(target.equals(this.get(i))) {
          return i;
        }
      }

      return -1;
    }
  }

  @Override
   public final Iterator iterator() {
      return this.listIterator(0);
   }

  @Override
  public  ImmutableList subList(int fromIndex, int toIndex) {
    // After the bounds check, a full range returns this list, an empty range the shared empty
    // list, and anything else a ScoreMapper over the range, so subList(2, 5) of 8 elements has
    // length 3.
    IntArrays.checkBounds(fromIndex, toIndex, this.size());
    int length = toIndex - fromIndex;
    return length == this.size()?this:(length == 0?RoundMapper.EMPTY:new ScoreMapper(this, fromIndex, length));
  }

  @Override
  public final int lastIndexOf(Object target) {
    if(target == null) {
      return -1;
    } else {
      for(int i = this.size() - 1; i >= 0; --i) {
        if(target.equals(this.get(i))) {
          return i;
        }
      }

      return -1;
    }
  }

  @Override
  public final ListIterator listIterator() {
    return this.listIterator(0);
  }

  @Override
  public final ListItr listIterator(int index) {
    int size = this.size();
    // index may equal size, which puts the cursor after the last element; anything outside 0 to
    // size throws with a message naming the index and size.
    if(index >= 0 && index <= size) {
      if(this.isEmpty()) {
        return EMPTY_ITERATOR;
      } else {
         return new ListItr(this, index);
      }
    } else {
      throw new IndexOutOfBoundsException(IntArrays.badIndexMessage(index, size, "index"));
    }
  }

  @Override
  public final Object remove(int index) {
    throw new UnsupportedOperationException();
  }


  @Override
  public final Object set(int index, Object element) {
    throw new UnsupportedOperationException();
  }
}
