/*
 * Routes one observed value to a screen, with type choosing both the target's class and how the
 * value is handled; each cast assumes the pair was built to match. For the festival and year
 * screens, lists go straight into their CalendarAdapter, followed by a posted DeferredAction and a
 * one-time jump to the current row. Type 1 keeps an ItemListHolder in step with a new list: it
 * computes an edit script against the holder's current contents, copies the new items in, and
 * replays the edits as notifications. Other types hand lists to a fragment or to a new
 * ZodiacAdapter, or react to a Boolean.
 */
package festival;

import android.os.Handler;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import compare.DiffCallback;
import signs.ZodiacAdapter;
import com.solrotro.base.ui.festival.FestivalFragment;
import com.solrotro.base.ui.nongli.ActivityDescFragment;
import com.solrotro.base.ui.nongli.YearLookupFragment;
import com.solrotro.base.ui.zodiac.ZodiacFragment;
import com.solrotro.base.ui.zodiac.ZodiacPagerFragment;
import zodiac.ItemListHolder;
import zodiac.ListStateOwner;
import tasks.DeferredAction;
import listupdate.NotifyCallback;
import lang.LanguageUtils;
import text.TextFormatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import recycler.BatchingUpdateCallback;
import recycler.DiffResult;
import recycler.PostponedUpdate;
import recycler.Range;
import recycler.Snake;
import recycler.SnakeComparator;

public final class FragmentDataObserver implements Observer {
    /**
     * Selects the branch in onChanged and the class that target is cast to. 0 is festival, 1 is a
     * list holder owner, 2 is activity descriptions, 3 is year lookup, 4 is the zodiac list, 5 is
     * a RecyclerView, and any other value is a zodiac pager.
     */
    public final int type;
    public final Object target;

    public FragmentDataObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                List list = (List) obj;
                FestivalFragment festivalFragment = (FestivalFragment) this.target;
                CalendarAdapter calendarAdapter = festivalFragment.adapter;
                calendarAdapter.items = list;
                // new Handler() binds to the calling thread's looper, so the DeferredAction with
                // code 11 runs after onChanged has returned, not inside it.
                new Handler().post(new DeferredAction(11, calendarAdapter));
                // The flag lets b0 run with findCurrentPosition's result only on the first
                // delivery. Later deliveries leave the position alone.
                if (!festivalFragment.scrolledToCurrent) {
                    festivalFragment.recyclerView.b0(festivalFragment.adapter.findCurrentPosition());
                    festivalFragment.scrolledToCurrent = true;
                }
                // Every delivery ends the refreshing state.
                festivalFragment.refreshLayout.setRefreshing(false);
                return;
            }
            case 1: {
                List newItems = (List) obj;
                ItemListHolder itemListHolder = ((ListStateOwner) this.target).listHolder;
                ArrayList oldItems = (ArrayList) itemListHolder.items;
                // The first delivery has nothing to diff against, so the holder gets its own copy
                // and one range insert covers every row. The copy matters because later deliveries
                // clear and refill this list in place; if it were the same object as the observed
                // list, that would empty the observed list before refilling.
                if (oldItems == null) {
                    itemListHolder.items = new ArrayList<>(newItems);
                    int size = newItems.size();
                    itemListHolder.observable.notifyItemRangeInserted(0, size);
                } else {
                    // Myers diff between the old and new lists, then dispatch the changes in batches.
                    DiffCallback diffCallback = new DiffCallback(oldItems, 16, newItems);
                    int oldSize = oldItems.size();
                    int newSize = newItems.size();
                    // snakes collects matching diagonal runs. pendingRanges is a stack of
                    // sub-problems still to be split, starting with the whole of both lists.
                    ArrayList snakes = new ArrayList<>();
                    ArrayList pendingRanges = new ArrayList<>();
                    Range fullRange = new Range();
                    fullRange.oldStart = 0;
                    fullRange.oldEnd = oldSize;
                    fullRange.newStart = 0;
                    fullRange.newEnd = newSize;
                    pendingRanges.add(fullRange);
                    // max bounds every diagonal k, so index max + k stays inside arrays of 2 *
                    // max. For 3 old and 5 new items, max is 10 and each array has 20 slots.
                    int max = Math.abs(oldSize - newSize) + (oldSize + newSize);
                    int arraySize = max * 2;
                    int[] forward = new int[arraySize];
                    int[] backward = new int[arraySize];
                    // Ranges that produced no snake are kept here and reused as the next before
                    // range, which avoids new allocations.
                    ArrayList recycledRanges = new ArrayList<>();
                    while (!pendingRanges.isEmpty()) {
                        // Popping from the end makes this a depth-first walk. The after range is
                        // pushed last, so it is split before the before range.
                        Range range = (Range) pendingRanges.remove(pendingRanges.size() - 1);
                        int oldStart = range.oldStart;
                        int oldEnd = range.oldEnd;
                        int newStart = range.newStart;
                        int newEnd = range.newEnd;
                        int oldLength = oldEnd - oldStart;
                        int newLength = newEnd - newStart;
                        Snake snake;
                        search: {
                            // A range with an empty side has no middle snake and yields null. Its
                            // remaining items are pure inserts or removals, which the dispatch
                            // later finds as gaps between snakes.
                            if (oldLength >= 1 && newLength >= 1) {
                                // delta shifts the backward search so its diagonals line up with
                                // the forward ones. dLimit is half the total length rounded up,
                                // the round by which the two searches must have met.
                                int delta = oldLength - newLength;
                                int dLimit = (oldLength + newLength + 1) / 2;
                                int fillStart = max - dLimit - 1;
                                int fillEnd = max + dLimit + 1;
                                // Only the slots this range can reach are reset. Forward slots go
                                // to 0, the start of the old side, and backward slots go to
                                // oldLength, its end.
                                Arrays.fill(forward, fillStart, fillEnd, 0);
                                Arrays.fill(backward, fillStart + delta, fillEnd + delta, oldLength);
                                // With an odd delta the paths can first meet during a forward
                                // step, and with an even delta during a backward step. Each pass
                                // therefore checks for overlap only in its own parity.
                                boolean oddDelta = delta % 2 != 0;
                                for (int d = 0; d <= dLimit; d++) {
                                    int minK = -d;
                                    for (int k = minK; k <= d; k += 2) {
                                        int x;
                                        boolean removal;
                                        // On the lowest diagonal the path can only come from k + 1
                                        // by an insertion, and on the highest only from k - 1 by a
                                        // removal. In between, it extends whichever neighbour
                                        // reached the larger x.
                                        if (k != minK) {
                                            if (k != d) {
                                                int diagonal = max + k;
                                                if (forward[diagonal - 1] < forward[diagonal + 1]) {
                                                    x = forward[max + k + 1];
                                                    removal = false;
                                                } else {
                                                    x = forward[max + k - 1] + 1;
                                                    removal = true;
                                                }
                                            } else {
                                                x = forward[max + k - 1] + 1;
                                                removal = true;
                                            }
                                        } else {
                                            x = forward[max + k + 1];
                                            removal = false;
                                        }
                                        int y = x - k;
                                        // Follows the diagonal while items match. x and y are
                                        // offsets inside the range, so oldStart and newStart are
                                        // added before calling the callback.
                                        for (; x < oldLength && y < newLength && diffCallback.itemsMatch(oldStart + x, newStart + y); x++, y++) {}
                                        int index = max + k;
                                        forward[index] = x;
                                        // The overlap test applies only to diagonals the backward
                                        // search has already reached. When the forward x passes
                                        // the backward x, the run between them is the middle
                                        // snake.
                                        if (oddDelta && k >= delta - d + 1 && k <= delta + d - 1) {
                                            int backwardX = backward[index];
                                            if (x >= backwardX) {
                                                snake = new Snake();
                                                snake.x = backwardX;
                                                snake.y = backwardX - k;
                                                snake.size = x - backwardX;
                                                snake.removal = removal;
                                                snake.reverse = false;
                                                break search;
                                            }
                                        }
                                    }
                                    // This mirrors the forward pass, starting from the range's
                                    // end. x moves left, and removal now means the step came from
                                    // diagonal k + 1 by removing one old item.
                                    for (int k = minK; k <= d; k += 2) {
                                        int backwardK = k + delta;
                                        int x;
                                        boolean removal;
                                        if (backwardK != d + delta) {
                                            if (backwardK != minK + delta) {
                                                int diagonal = max + backwardK;
                                                if (backward[diagonal - 1] < backward[diagonal + 1]) {
                                                    x = backward[max + backwardK - 1];
                                                    removal = false;
                                                } else {
                                                    x = backward[max + backwardK + 1] - 1;
                                                    removal = true;
                                                }
                                            } else {
                                                x = backward[max + backwardK + 1] - 1;
                                                removal = true;
                                            }
                                        } else {
                                            x = backward[max + backwardK - 1];
                                            removal = false;
                                        }
                                        int y = x - backwardK;
                                        // Walks back along the diagonal while the items just
                                        // before the point match.
                                        for (; x > 0 && y > 0 && diffCallback.itemsMatch(oldStart + x - 1, newStart + y - 1); x--, y--) {}
                                        int index = max + backwardK;
                                        backward[index] = x;
                                        // For an even delta, this round's forward result is
                                        // already stored at the same index, so forwardX >= x means
                                        // the two paths overlap.
                                        if (!oddDelta && backwardK >= minK && backwardK <= d) {
                                            int forwardX = forward[index];
                                            if (forwardX >= x) {
                                                snake = new Snake();
                                                snake.x = x;
                                                snake.y = x - backwardK;
                                                snake.size = forwardX - x;
                                                snake.removal = removal;
                                                snake.reverse = true;
                                                break search;
                                            }
                                        }
                                    }
                                }
                                // Reached only when no overlap turns up within dLimit rounds; the
                                // message ties this to data changing during the calculation.
                                throw new IllegalStateException("DiffUtil hit an unexpected case while trying to calculate the optimal path. Please make sure your data is not changing during the diff calculation.");
                            }
                            snake = null;
                        }
                        if (snake != null) {
                            // Zero-length snakes are not stored, but they still split the range.
                            if (snake.size > 0) {
                                snakes.add(snake);
                            }
                            // From here on, the snake's coordinates are absolute list positions.
                            snake.x += range.oldStart;
                            snake.y += range.newStart;
                            Range before;
                            if (recycledRanges.isEmpty()) {
                                before = new Range();
                            } else {
                                before = (Range) recycledRanges.remove(recycledRanges.size() - 1);
                            }
                            before.oldStart = range.oldStart;
                            before.newStart = range.newStart;
                            // The before range ends at the snake's start. For a forward snake, the
                            // step that led into it is also excluded: one old item for a removal,
                            // one new item for an insertion. A backward snake's step lies after it
                            // instead.
                            if (snake.reverse) {
                                before.oldEnd = snake.x;
                                before.newEnd = snake.y;
                            } else if (snake.removal) {
                                before.oldEnd = snake.x - 1;
                                before.newEnd = snake.y;
                            } else {
                                before.oldEnd = snake.x;
                                before.newEnd = snake.y - 1;
                            }
                            pendingRanges.add(before);
                            // The popped range object is reused as the after range. It starts past
                            // the snake and, for a backward snake, also past the single step that
                            // followed it.
                            if (snake.reverse) {
                                if (snake.removal) {
                                    int snakeX = snake.x;
                                    int snakeSize = snake.size;
                                    range.oldStart = snakeX + snakeSize + 1;
                                    range.newStart = snake.y + snakeSize;
                                } else {
                                    int snakeX = snake.x;
                                    int snakeSize = snake.size;
                                    range.oldStart = snakeX + snakeSize;
                                    range.newStart = snake.y + snakeSize + 1;
                                }
                            } else {
                                int snakeX = snake.x;
                                int snakeSize = snake.size;
                                range.oldStart = snakeX + snakeSize;
                                range.newStart = snake.y + snakeSize;
                            }
                            pendingRanges.add(range);
                        } else {
                            // Not pushed again, because an empty-sided range is finished.
                            recycledRanges.add(range);
                        }
                    }
                    // Sorting by SnakeComparator sets the order that the dispatch loop walks from
                    // its last entry.
                    Collections.sort(snakes, SnakeComparator.INSTANCE);
                    DiffResult diffResult = new DiffResult(diffCallback, snakes, forward, backward);
                    ((ArrayList) itemListHolder.items).clear();
                    ((ArrayList) itemListHolder.items).addAll(newItems);
                    // The holder's contents are replaced above before any notification goes out
                    // through NotifyCallback. NotifyCallback is wrapped so that consecutive events
                    // can be batched.
                    NotifyCallback notifyCallback = new NotifyCallback(itemListHolder);
                    BatchingUpdateCallback batchingCallback = new BatchingUpdateCallback(notifyCallback);
                    ArrayList postponedUpdates = new ArrayList<>();
                    // Walking the snakes from last to first changes only positions at or after
                    // each snake's end, so indices before it stay valid for the next step.
                    // oldBound and newBound start at the list sizes and become each snake's start.
                    // The gap between a snake's end and those bounds is what was removed and
                    // inserted.
                    int snakeIndex = snakes.size() - 1;
                    int oldBound = diffResult.oldListSize;
                    int newBound = diffResult.newListSize;
                    // Consider snakes (x 0, y 0, size 1) and (x 2, y 1, size 1) with 3 old and 3
                    // new items. The second snake gives no removal and one insert at 3. The bounds
                    // then become 2 and 1, and the first snake gives one removal at 1 and no
                    // insert.
                    for (; snakeIndex >= 0; snakeIndex--) {
                        Snake current = (Snake) snakes.get(snakeIndex);
                        int size = current.size;
                        int endX = current.x + size;
                        int endY = current.y + size;
                        int[] oldStatuses = diffResult.oldItemStatuses;
                        boolean detectMoves = diffResult.detectMoves;
                        DiffCallback resultCallback = diffResult.callback;
                        if (endX < oldBound) {
                            int count = oldBound - endX;
                            // Without move detection, the whole old gap becomes one removal at
                            // endX.
                            if (!detectMoves) {
                                batchingCallback.onRemoved(endX, count);
                            } else {
                                // Each status keeps a flag in its low five bits and, above them,
                                // the matching position that findPostponedUpdate reads. Items are
                                // visited from the gap's end backwards.
                                count--;
                                for (; count >= 0; count--) {
                                    int position = endX + count;
                                    int status = oldStatuses[position];
                                    int flag = status & 0x1f;
                                    if (flag != 0) {
                                        // Flag 16 postpones the item until its partner is reached.
                                        // Flags 4 and 8 resolve an earlier postponed entry into a
                                        // move, and flag 4 also sends a change. Any other non-zero
                                        // flag is rejected.
                                        if (flag != 4 && flag != 8) {
                                            if (flag != 16) {
                                                throw new IllegalStateException(TextFormatter.newBuilder("unknown flag for pos ",
                                                        position, " ").append(Long.toBinaryString(flag)).toString());
                                            }
                                            postponedUpdates.add(new PostponedUpdate(position, true, position));
                                        } else {
                                            PostponedUpdate update = DiffResult.findPostponedUpdate(status >> 5, postponedUpdates, false);
                                            batchingCallback.onMoved(position, update.currentPos - 1);
                                            if (flag == 4) {
                                                int changedPosition = update.currentPos - 1;
                                                resultCallback.getClass();
                                                batchingCallback.onChanged(changedPosition, 1);
                                            }
                                        }
                                    } else {
                                        // A plain removal moves every postponed entry's current
                                        // position back by one, so each entry keeps pointing at
                                        // the same item.
                                        batchingCallback.onRemoved(position, 1);
                                        Iterator iterator = postponedUpdates.iterator();
                                        while (iterator.hasNext()) {
                                            ((PostponedUpdate) iterator.next()).currentPos--;
                                        }
                                    }
                                }
                            }
                        }
                        if (endY < newBound) {
                            int count = newBound - endY;
                            if (!detectMoves) {
                                // Inserted items go at endX, where the removed gap began, because
                                // the old side has already been cut back to that point.
                                batchingCallback.onInserted(endX, count);
                            } else {
                                count--;
                                for (; count >= 0; count--) {
                                    int position = endY + count;
                                    int status = diffResult.newItemStatuses[position];
                                    int flag = status & 0x1f;
                                    if (flag != 0) {
                                        if (flag != 4 && flag != 8) {
                                            if (flag != 16) {
                                                throw new IllegalStateException(TextFormatter.newBuilder("unknown flag for pos ",
                                                        position, " ").append(Long.toBinaryString(flag)).toString());
                                            }
                                            // An insert whose partner is still ahead is postponed
                                            // at endX.
                                            postponedUpdates.add(new PostponedUpdate(position, false, endX));
                                        } else {
                                            batchingCallback.onMoved(DiffResult.findPostponedUpdate(status >> 5, postponedUpdates, true).currentPos, endX);
                                            if (flag == 4) {
                                                resultCallback.getClass();
                                                batchingCallback.onChanged(endX, 1);
                                            }
                                        }
                                    } else {
                                        // Each plain insert pushes every postponed entry one place
                                        // later.
                                        batchingCallback.onInserted(endX, 1);
                                        Iterator iterator = postponedUpdates.iterator();
                                        while (iterator.hasNext()) {
                                            ((PostponedUpdate) iterator.next()).currentPos++;
                                        }
                                    }
                                }
                            }
                        }
                        // Items inside the snake matched, but a flag of 2 still sends a change for
                        // that old position.
                        for (int offset = size - 1; offset >= 0; offset--) {
                            int position = current.x + offset;
                            if ((oldStatuses[position] & 0x1f) == 2) {
                                resultCallback.getClass();
                                batchingCallback.onChanged(position, 1);
                            }
                        }
                        // The gaps of the next, earlier snake end where this one starts.
                        oldBound = current.x;
                        newBound = current.y;
                    }
                    // The batching callback can still be holding the last merged event, and this
                    // flush passes it on to the holder.
                    batchingCallback.dispatchLastEvent();
                }
                return;
            }
            case 2:
                // The list is handed on unchanged.
                ActivityDescFragment.showItems((ActivityDescFragment) this.target, (List) obj);
                return;
            case 3: {
                List list = (List) obj;
                YearLookupFragment yearLookupFragment = (YearLookupFragment) this.target;
                CalendarAdapter calendarAdapter = yearLookupFragment.adapter;
                calendarAdapter.items = list;
                // Same flow as the festival branch, using code 15, except that refreshing is
                // cleared before the one-time jump.
                new Handler().post(new DeferredAction(15, calendarAdapter));
                yearLookupFragment.refreshLayout.setRefreshing(false);
                if (!yearLookupFragment.scrolledToCurrent) {
                    yearLookupFragment.recyclerView.b0(yearLookupFragment.adapter.findCurrentPosition());
                    yearLookupFragment.scrolledToCurrent = true;
                }
                return;
            }
            case 4: {
                List list = (List) obj;
                ZodiacFragment zodiacFragment = (ZodiacFragment) this.target;
                ItemListHolder itemListHolder = zodiacFragment.listHolder;
                // The holder's list is swapped by reference with no diff, and code 20 is posted
                // with the holder.
                itemListHolder.items = list;
                new Handler().post(new DeferredAction(20, itemListHolder));
                // dataLoaded is only ever set to true here, so it marks that at least one list has
                // arrived.
                if (!zodiacFragment.dataLoaded) {
                    zodiacFragment.dataLoaded = true;
                }
                return;
            }
            case 5: {
                List list = (List) obj;
                // A new adapter is built and set on every delivery, replacing the previous one.
                ZodiacAdapter zodiacAdapter = new ZodiacAdapter(list);
                ((RecyclerView) this.target).setAdapter(zodiacAdapter);
                return;
            }
            default: {
                Boolean bool = (Boolean) obj;
                ZodiacPagerFragment zodiacPagerFragment = (ZodiacPagerFragment) this.target;
                zodiacPagerFragment.getClass();
                // A null or false value does nothing. Only true refreshes the pager's container.
                if (bool != null && bool.booleanValue()) {
                    LanguageUtils.refresh(zodiacPagerFragment.container);
                }
                return;
            }
        }
    }
}
