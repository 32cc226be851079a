/*
 * Turns the chains of a constraint container into equalities, inequalities and centerings in a
 * LinearSystem. applyChain takes the horizontal or vertical chain array, and for each ChainHead
 * first runs a one-time pass that walks the chain, counts its widgets, records the first and last
 * visible widgets, collects weights and links nextChainWidget and nextMatchConstraintsWidget. A
 * second walk then ties each widget to its predecessor and adds wrap-content bounds, after which
 * the chain's end, the weighted sizes and the style-specific placement (packed, spread or
 * spread-inside) are constrained. The ChainHead fields filled by the first pass are the state the
 * later steps read.
 */
package app.authentication

import constraints.ChainHead
import constraints.ConstraintAnchor
import constraints.ConstraintWidget
import constraints.ConstraintWidgetContainer
import constraints.DimensionBehaviour
import solver.LinearSystem
import solver.SolverVariable

/**
 * Holds no state; all work happens in the static applyChain.
 */
class ChainSolver {

    companion object {

        /**
         * Adds the constraints of the container's chains in the given orientation to the system.
         * When [widgets] is given, only the chains whose first widget is in it are applied.
         */
        @JvmStatic
        fun applyChain(container: ConstraintWidgetContainer, system: LinearSystem, widgets: ArrayList<ConstraintWidget>?, orientation: Int) {
            // Anchor base index: begin and end anchors sit at offset and offset + 1, so 0 and 1
            // for horizontal, 2 and 3 for vertical.
            val offset: Int
            val chainsSize: Int
            val chains: Array<ChainHead>
            // Any orientation other than 0 is handled as vertical.
            if (orientation == 0) {
                chainsSize = container.horizontalChainsSize
                chains = container.horizontalChainsArray
                offset = 0
            } else {
                chainsSize = container.verticalChainsSize
                chains = container.verticalChainsArray
                offset = 2
            }

            // Reads only the first chainsSize entries of the array.
            for (i in 0 until chainsSize) {
                val chainHead: ChainHead = chains[i]
                val first: ConstraintWidget = chainHead.first

                // The definition pass runs only while defined is false; its counters and totals
                // are incremented rather than reset here, so it relies on running once per
                // ChainHead.
                if (!chainHead.defined) {
                    // Walk the chain once to collect its visible and match-constraint widgets
                    val chainOrientation = chainHead.orientation
                    // This pass indexes by the head's own orientation, while the constraint pass
                    // below uses the orientation argument; chainOrientation 1 gives chainOffset 2.
                    val chainOffset = chainOrientation * 2
                    var widget: ConstraintWidget = first
                    var previous: ConstraintWidget = widget
                    var done = false
                    while (!done) {
                        // Counts every widget, including those with visibility 8, so widgetsCount
                        // can exceed the number of visible widgets.
                        chainHead.widgetsCount++
                        widget.nextChainWidget[chainOrientation] = null
                        widget.nextMatchConstraintsWidget[chainOrientation] = null
                        val anchors = widget.anchors
                        // Widgets with visibility 8 take no part in the visible or
                        // match-constraint bookkeeping but still extend the chain.
                        if (widget.visibility != 8) {
                            widget.getLength(chainOrientation)
                            anchors[chainOffset].getMargin()
                            anchors[chainOffset + 1].getMargin()
                            anchors[chainOffset].getMargin()
                            anchors[chainOffset + 1].getMargin()
                            // firstVisibleWidget is set once, while lastVisibleWidget is
                            // overwritten on every visible widget and ends as the last one; both
                            // are set on the same first visit, so one is null only when the other
                            // is.
                            if (chainHead.firstVisibleWidget == null) {
                                chainHead.firstVisibleWidget = widget
                            }
                            chainHead.lastVisibleWidget = widget
                            val dimensionBehaviour = widget.dimensionBehaviors[chainOrientation]
                            if (dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
                                val matchConstraintDefault = widget.matchConstraintDefault[chainOrientation]
                                // Only match-constraint defaults 0, 2 and 3 count toward
                                // widgetsMatchCount; any other default leaves the widget out of
                                // all match bookkeeping.
                                if (matchConstraintDefault == 0 ||
                                        matchConstraintDefault == 3 ||
                                        matchConstraintDefault == 2) {
                                    chainHead.widgetsMatchCount++
                                    val weight = widget.weight[chainOrientation]
                                    // Only positive weights add up: weights 2, -1 and 3 give
                                    // totalWeight 5.
                                    if (weight > 0f) {
                                        chainHead.totalWeight += weight
                                    }
                                    // Inside this branch the first two checks already hold, so
                                    // this reduces to default 0 or 3; default-2 widgets are
                                    // counted but never enter the weighted list.
                                    val canOptimize =
                                            widget.visibility != 8 &&
                                                    dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT &&
                                                    (matchConstraintDefault == 0 ||
                                                            matchConstraintDefault == 3)
                                    if (canOptimize) {
                                        // A negative weight marks the chain as having undefined
                                        // weights, zero or positive as defined; a chain with both
                                        // kinds becomes complex at the end of the pass.
                                        if (weight < 0f) {
                                            chainHead.hasUndefinedWeights = true
                                        } else {
                                            chainHead.hasDefinedWeights = true
                                        }
                                        // The list is created on first need, so it stays null for
                                        // a chain without such widgets.
                                        if (chainHead.weightedMatchConstraintsWidgets == null) {
                                            chainHead.weightedMatchConstraintsWidgets = ArrayList()
                                        }
                                        chainHead.weightedMatchConstraintsWidgets.add(widget)
                                    }
                                    // Builds a singly linked list of match-constraint widgets in
                                    // chain order through nextMatchConstraintsWidget, with first
                                    // and last pointers kept on the head.
                                    if (chainHead.firstMatchConstraintWidget == null) {
                                        chainHead.firstMatchConstraintWidget = widget
                                    }
                                    val lastMatchConstraintWidget = chainHead.lastMatchConstraintWidget
                                    if (lastMatchConstraintWidget != null) {
                                        lastMatchConstraintWidget.nextMatchConstraintsWidget[chainOrientation] = widget
                                    }
                                    chainHead.lastMatchConstraintWidget = widget
                                }
                            }
                        }
                        // On the first iteration previous and widget are the same widget, so no
                        // self-link is written.
                        if (previous !== widget) {
                            previous.nextChainWidget[chainOrientation] = widget
                        }
                        // The chain continues only through a mutual link: this widget's end must
                        // target the candidate, and the candidate's begin must target back to this
                        // widget. If B's begin targets the parent instead of A, the walk stops at
                        // A.
                        val nextTarget = anchors[chainOffset + 1].target
                        var next: ConstraintWidget? = null
                        if (nextTarget != null) {
                            val candidate = nextTarget.owner
                            val candidateTarget = candidate.anchors[chainOffset].target
                            if (candidateTarget != null && candidateTarget.owner === widget) {
                                next = candidate
                            }
                        }
                        // With no successor the loop ends while widget still points at the final
                        // widget, which becomes chainHead.last.
                        if (next == null) {
                            next = widget
                            done = true
                        }
                        previous = widget
                        widget = next
                    }
                    val firstVisible = chainHead.firstVisibleWidget
                    if (firstVisible != null) {
                        firstVisible.anchors[chainOffset].getMargin()
                    }
                    val lastVisible = chainHead.lastVisibleWidget
                    if (lastVisible != null) {
                        lastVisible.anchors[chainOffset + 1].getMargin()
                    }
                    chainHead.last = widget
                    // For a horizontal RTL chain the last widget acts as head, so its chain style
                    // and bias are the ones read later; otherwise the first widget does.
                    chainHead.head = if (chainOrientation == 0 && chainHead.isRtl) widget else first
                    // Complex means the chain mixes negative with zero-or-positive weights; this
                    // changes how negative weights are handled in the distribution step.
                    chainHead.hasComplexMatchWeights = chainHead.hasDefinedWeights && chainHead.hasUndefinedWeights
                }
                // Set even when the widgets filter skips the chain below, so the definition pass
                // is not repeated.
                chainHead.defined = true

                // A null widgets list applies every chain; otherwise a chain is emitted only when
                // its first widget is listed.
                if (widgets == null || widgets.contains(first)) {
                    val last: ConstraintWidget = chainHead.last
                    val firstVisibleWidget: ConstraintWidget? = chainHead.firstVisibleWidget
                    var lastVisibleWidget: ConstraintWidget? = chainHead.lastVisibleWidget
                    val head: ConstraintWidget = chainHead.head
                    var totalWeight = chainHead.totalWeight
                    // The container's own dimension behaviour in this orientation decides whether
                    // the wrap-content bounds below are added.
                    val isWrapContent = container.dimensionBehaviors[orientation] == DimensionBehaviour.WRAP_CONTENT
                    val isChainSpread: Boolean
                    val isChainSpreadInside: Boolean
                    val isChainPacked: Boolean
                    // Style 0 is spread, 1 spread-inside and 2 packed, read from the head; any
                    // other value sets none of the flags, so among the placement steps only the
                    // single-visible centering can apply.
                    if (orientation == 0) {
                        val style = head.horizontalChainStyle
                        isChainSpread = style == 0
                        isChainSpreadInside = style == 1
                        isChainPacked = style == 2
                    } else {
                        val style = head.verticalChainStyle
                        isChainSpread = style == 0
                        isChainSpreadInside = style == 1
                        isChainPacked = style == 2
                    }

                    // Connect each widget of the chain to its predecessor
                    var widget: ConstraintWidget = first
                    var done = false
                    while (!done) {
                        val begin = widget.anchors[offset]
                        // Base strength for the link to the predecessor: 1 in packed chains, 4
                        // otherwise, changed below in specific cases.
                        var strength = if (isChainPacked) 1 else 4
                        // For widgets after the first, the target anchor's margin is added: a
                        // begin margin of 8 facing a predecessor end margin of 4 gives 12. The
                        // first widget's target lies outside the chain, so only its own margin
                        // counts.
                        var margin = begin.margin
                        val isMatchSpread = widget.dimensionBehaviors[orientation] == DimensionBehaviour.MATCH_CONSTRAINT &&
                                widget.matchConstraintDefault[orientation] == 0
                        val beginTarget = begin.target
                        if (beginTarget != null && widget !== first) {
                            margin += beginTarget.margin
                        }
                        // In a packed chain every widget after the first visible one gets strength
                        // 8 instead of 1 for its link to the predecessor.
                        if (isChainPacked &&
                                widget !== first &&
                                widget !== firstVisibleWidget) {
                            strength = 8
                        }
                        if (beginTarget != null) {
                            // Besides the equality, begin is kept at least margin past its target:
                            // strength 6 for the first visible widget, 8 for the others.
                            if (widget === firstVisibleWidget) {
                                system.addGreaterThan(begin.solverVariable, beginTarget.solverVariable, margin, 6)
                            } else {
                                system.addGreaterThan(begin.solverVariable, beginTarget.solverVariable, margin, 8)
                            }
                            // A spread match-constraint widget outside packed chains uses strength
                            // 5.
                            if (isMatchSpread && !isChainPacked) {
                                strength = 5
                            }
                            // The first visible widget of a packed chain uses strength 5 when it
                            // is in a barrier in this orientation; every other widget keeps the
                            // strength chosen above.
                            val pack_strength =
                                    if (widget === firstVisibleWidget &&
                                            isChainPacked &&
                                            widget.inBarrier[orientation]) {
                                        5
                                    } else {
                                        strength
                                    }
                            // begin.target is the same anchor as beginTarget; the equality asks
                            // for begin = target + margin.
                            system.addEquality(begin.solverVariable, begin.target.solverVariable, margin, pack_strength)
                        }
                        val anchors = widget.anchors
                        // With a wrap-content container, a visible match-constraint widget gets
                        // end ≥ begin, and every widget's begin is kept at or after the
                        // container's begin.
                        if (isWrapContent) {
                            if (widget.visibility != 8 &&
                                    widget.dimensionBehaviors[orientation] == DimensionBehaviour.MATCH_CONSTRAINT) {
                                system.addGreaterThan(
                                        anchors[offset + 1].solverVariable,
                                        anchors[offset].solverVariable,
                                        0,
                                        5)
                            }
                            system.addGreaterThan(
                                    anchors[offset].solverVariable,
                                    container.anchors[offset].solverVariable,
                                    0,
                                    8)
                        }
                        // Same mutual-link rule as in the definition pass, so this walk also
                        // visits gone widgets.
                        val nextTarget = anchors[offset + 1].target
                        var next: ConstraintWidget? = null
                        if (nextTarget != null) {
                            val candidate = nextTarget.owner
                            val candidateTarget = candidate.anchors[offset].target
                            if (candidateTarget != null && candidateTarget.owner === widget) {
                                next = candidate
                            }
                        }
                        if (next != null) {
                            widget = next
                        } else {
                            done = true
                        }
                    }

                    // Constrains the end of the visible part only when the chain's last widget has
                    // an end target; realEnd is the last visible widget's end, which differs from
                    // last's when gone widgets follow it.
                    if (lastVisibleWidget != null) {
                        if (last.anchors[offset + 1].target != null) {
                            val realEnd = lastVisibleWidget.anchors[offset + 1]
                            // A spread match-constraint last visible widget in a non-packed chain
                            // ending on the container is pinned with strength 5; a packed chain
                            // ending on the container uses strength 4.
                            if (lastVisibleWidget.dimensionBehaviors[orientation] == DimensionBehaviour.MATCH_CONSTRAINT &&
                                    lastVisibleWidget.matchConstraintDefault[orientation] == 0 &&
                                    !isChainPacked &&
                                    realEnd.target.owner === container) {
                                system.addEquality(
                                        realEnd.solverVariable,
                                        realEnd.target.solverVariable,
                                        -realEnd.margin,
                                        5)
                            } else if (isChainPacked) {
                                if (realEnd.target.owner === container) {
                                    system.addEquality(
                                            realEnd.solverVariable,
                                            realEnd.target.solverVariable,
                                            -realEnd.margin,
                                            4)
                                }
                            }
                            // In every case realEnd also stays at or before last's end target
                            // minus realEnd's margin: with margin 16, realEnd ≤ target − 16.
                            system.addLowerThan(
                                    realEnd.solverVariable,
                                    last.anchors[offset + 1].target.solverVariable,
                                    -realEnd.margin,
                                    6)
                        }
                    }
                    // Keeps a wrap-content container's end at least the last widget's end plus
                    // that end's margin.
                    if (isWrapContent) {
                        val lastEnd = last.anchors[offset + 1]
                        system.addGreaterThan(
                                container.anchors[offset + 1].solverVariable,
                                lastEnd.solverVariable,
                                lastEnd.margin,
                                8)
                    }

                    // Distribute the space between weighted match-constraint widgets
                    val weighted = chainHead.weightedMatchConstraintsWidgets
                    // Sizes are related only when at least two weighted widgets exist.
                    if (weighted != null) {
                        val weightedSize: Int = weighted.size
                        if (weightedSize > 1) {
                            // When every weighted widget has a negative weight, each counts as 1
                            // and totalWeight becomes widgetsMatchCount; that count also includes
                            // default-2 widgets, which are not in this list.
                            if (chainHead.hasUndefinedWeights && !chainHead.hasComplexMatchWeights) {
                                totalWeight = chainHead.widgetsMatchCount.toFloat()
                            }
                            var previous: ConstraintWidget? = null
                            var previousWeight = 0f
                            for (j in 0 until weightedSize) {
                                val weightedWidget = weighted[j]
                                var weight = weightedWidget.weight[orientation]
                                val anchors = weightedWidget.anchors
                                // In a complex chain a negative-weight widget is given zero size
                                // with strength 4 and left out of the ratio chain; otherwise it is
                                // treated as weight 1.
                                if (weight < 0f) {
                                    if (chainHead.hasComplexMatchWeights) {
                                        system.addEquality(
                                                anchors[offset + 1].solverVariable,
                                                anchors[offset].solverVariable,
                                                0,
                                                4)
                                        continue
                                    }
                                    weight = 1f
                                }
                                // A zero-weight widget is held at zero size with strength 8 and
                                // does not become previous, so its neighbours are compared with
                                // each other.
                                if (weight == 0f) {
                                    system.addEquality(
                                            anchors[offset + 1].solverVariable,
                                            anchors[offset].solverVariable,
                                            0,
                                            8)
                                } else {
                                    // Each weighted widget after the first is related to the
                                    // previous nonzero-weight one by a row with constant 0 whose
                                    // terms read −previousSize + factor·currentSize; held at zero,
                                    // previousSize = factor·currentSize.
                                    if (previous != null) {
                                        val begin_start = previous.anchors[offset].solverVariable
                                        val begin_end = previous.anchors[offset + 1].solverVariable
                                        val end_start = anchors[offset].solverVariable
                                        val end_end = anchors[offset + 1].solverVariable
                                        val split = system.createRow()
                                        split.constantValue = 0f
                                        // Equal weights or a zero totalWeight use factor 1, giving
                                        // equal sizes.
                                        if (totalWeight != 0f && previousWeight != weight) {
                                            if (previousWeight == 0f) {
                                                split.variables.put(begin_start, 1f)
                                                split.variables.put(begin_end, -1f)
                                            } else if (weight == 0f) {
                                                split.variables.put(end_start, 1f)
                                                split.variables.put(end_end, -1f)
                                            } else {
                                                // totalWeight cancels, so the factor is
                                                // previousWeight / weight: weights 1 and 2 give 0.5,
                                                // and sizes 100 and 200 satisfy the row.
                                                val ratio = previousWeight / totalWeight /
                                                        (weight / totalWeight)
                                                split.variables.put(begin_start, 1f)
                                                split.variables.put(begin_end, -1f)
                                                split.variables.put(end_end, ratio)
                                                split.variables.put(end_start, -ratio)
                                            }
                                        } else {
                                            split.variables.put(begin_start, 1f)
                                            split.variables.put(begin_end, -1f)
                                            split.variables.put(end_end, 1f)
                                            split.variables.put(end_start, -1f)
                                        }
                                        system.addConstraint(split)
                                    }
                                    // previous advances only past widgets that reach this
                                    // nonzero-weight branch.
                                    previousWeight = weight
                                    previous = weightedWidget
                                }
                            }
                        }
                    }

                    if (firstVisibleWidget != null && (firstVisibleWidget === lastVisibleWidget || isChainPacked)) {
                        // Single visible widget or packed chain: center it with the chain's bias
                        val begin_constraint: ConstraintAnchor = first.anchors[offset]
                        var final_end: ConstraintAnchor = last.anchors[offset + 1]
                        val begin_target: SolverVariable? = begin_constraint.target?.solverVariable
                        val end_target: SolverVariable? = final_end.target?.solverVariable
                        val begin: ConstraintAnchor = firstVisibleWidget.anchors[offset]
                        if (lastVisibleWidget != null) {
                            final_end = lastVisibleWidget.anchors[offset + 1]
                        }
                        // Nothing is added unless both outer targets exist; the centering uses the
                        // head's bias with strength 7.
                        if (begin_target != null && end_target != null) {
                            val bias = if (orientation == 0) {
                                head.horizontalBiasPercent
                            } else {
                                head.verticalBiasPercent
                            }
                            val beginMargin = begin.margin
                            val endMargin = final_end.margin
                            system.addCentering(
                                    begin.solverVariable,
                                    begin_target,
                                    beginMargin,
                                    bias,
                                    end_target,
                                    final_end.solverVariable,
                                    endMargin,
                                    7)
                        }
                    } else if (isChainSpread && firstVisibleWidget != null) {
                        // Spread: each visible widget is centered at 0.5 between the previous
                        // visible widget's end and the next visible widget's begin, so all gaps
                        // come out equal. Strength is 8 when every widget is a counted match
                        // widget, otherwise 5.
                        val matchCount = chainHead.widgetsMatchCount
                        val applyFixedEquality = matchCount > 0 && chainHead.widgetsCount == matchCount
                        var previous: ConstraintWidget = firstVisibleWidget
                        var current: ConstraintWidget? = firstVisibleWidget
                        while (current != null) {
                            // Gone widgets are skipped by following nextChainWidget until a
                            // visible one or the end.
                            var next: ConstraintWidget? = current.nextChainWidget[orientation]
                            while (next != null && next.visibility == 8) {
                                next = next.nextChainWidget[orientation]
                            }
                            if (next != null || current === lastVisibleWidget) {
                                val currentAnchors = current.anchors
                                val beginAnchor = currentAnchors[offset]
                                val begin: SolverVariable? = beginAnchor.solverVariable
                                var beginTarget: SolverVariable? = beginAnchor.target?.solverVariable
                                // After the first step the begin side is the previous visible
                                // widget's end; for the first visible widget it is the outer
                                // target of the chain's first widget.
                                if (previous !== current) {
                                    beginTarget = previous.anchors[offset + 1].solverVariable
                                } else if (current === firstVisibleWidget) {
                                    beginTarget = first.anchors[offset].target?.solverVariable
                                }
                                val beginMargin = beginAnchor.margin
                                var endMargin = currentAnchors[offset + 1].margin
                                val nextAnchor: ConstraintAnchor?
                                val endTarget: SolverVariable?
                                if (next != null) {
                                    nextAnchor = next.anchors[offset]
                                    endTarget = nextAnchor.solverVariable
                                } else {
                                    nextAnchor = last.anchors[offset + 1].target
                                    endTarget = nextAnchor?.solverVariable
                                }
                                val end: SolverVariable? = currentAnchors[offset + 1].solverVariable
                                // Margins on both sides of a gap add up: an end margin of 8 and a
                                // next begin margin of 4 give 12; startMargin combines the
                                // previous widget's end margin with this begin margin the same
                                // way.
                                if (nextAnchor != null) {
                                    endMargin += nextAnchor.margin
                                }
                                var startMargin = previous.anchors[offset + 1].margin + beginMargin
                                if (begin != null && beginTarget != null && endTarget != null && end != null) {
                                    // At the outer edges only the first or last visible widget's
                                    // own margin is used.
                                    if (current === firstVisibleWidget) {
                                        startMargin = firstVisibleWidget.anchors[offset].margin
                                    }
                                    if (current === lastVisibleWidget) {
                                        endMargin = current.anchors[offset + 1].margin
                                    }
                                    system.addCentering(
                                            begin,
                                            beginTarget,
                                            startMargin,
                                            0.5f,
                                            endTarget,
                                            end,
                                            endMargin,
                                            if (applyFixedEquality) 8 else 5)
                                }
                            }
                            if (current.visibility != 8) {
                                previous = current
                            }
                            current = next
                        }
                    } else if (isChainSpreadInside && firstVisibleWidget != null) {
                        // Spread-inside: only widgets strictly between the first and last visible
                        // ones are centered between their neighbours, with strength 8 when every
                        // widget is a counted match widget, else 4; the two outer visible widgets
                        // are pinned afterwards.
                        val matchCount = chainHead.widgetsMatchCount
                        val applyFixedEquality = matchCount > 0 && chainHead.widgetsCount == matchCount
                        var previous: ConstraintWidget = firstVisibleWidget
                        var current: ConstraintWidget? = firstVisibleWidget
                        while (current != null) {
                            var next: ConstraintWidget? = current.nextChainWidget[orientation]
                            while (next != null && next.visibility == 8) {
                                next = next.nextChainWidget[orientation]
                            }
                            if (current !== firstVisibleWidget && current !== lastVisibleWidget && next != null) {
                                // When the next visible widget is the last visible one, next is
                                // cleared: its begin anchor is then reached through
                                // lastVisibleWidget below, and the loop ends after this widget.
                                if (next === lastVisibleWidget) {
                                    next = null
                                }
                                val currentAnchors = current.anchors
                                val beginAnchor = currentAnchors[offset]
                                val previous_begin: SolverVariable? = beginAnchor.solverVariable
                                val previous_end: SolverVariable? = previous.anchors[offset + 1].solverVariable
                                val startMargin = beginAnchor.margin
                                val endMargin = currentAnchors[offset + 1].margin
                                val next_anchor: ConstraintAnchor?
                                val next_begin: SolverVariable?
                                val next_end: SolverVariable?
                                if (next != null) {
                                    next_anchor = next.anchors[offset]
                                    next_begin = next_anchor.solverVariable
                                    next_end = next_anchor.target?.solverVariable
                                } else {
                                    next_anchor = lastVisibleWidget!!.anchors[offset]
                                    next_begin = next_anchor?.solverVariable
                                    next_end = currentAnchors[offset + 1].solverVariable
                                }
                                // Margins combine across each gap, e.g. a previous end margin of 4
                                // and a begin margin of 8 give begin_margin 12.
                                val end_margin = if (next_anchor != null) next_anchor.margin + endMargin else endMargin
                                val begin_margin: Int = previous.anchors[offset + 1].margin + startMargin
                                val strength = if (applyFixedEquality) 8 else 4
                                if (previous_begin != null && previous_end != null && next_begin != null && next_end != null) {
                                    system.addCentering(
                                            previous_begin,
                                            previous_end,
                                            begin_margin,
                                            0.5f,
                                            next_begin,
                                            next_end,
                                            end_margin,
                                            strength)
                                }
                            }
                            if (current.visibility != 8) {
                                previous = current
                            }
                            current = next
                        }
                        // Pins the outer visible widgets: first visible's begin equals the outer
                        // begin target plus its margin, last visible's end equals the outer end
                        // target minus its margin, both with strength 5; a single visible widget
                        // is centered instead.
                        val beginAnchor: ConstraintAnchor = firstVisibleWidget.anchors[offset]
                        val beginTarget: ConstraintAnchor? = first.anchors[offset].target
                        // lastVisibleWidget is non-null here because it is set together with
                        // firstVisibleWidget.
                        val realEnd: ConstraintAnchor = lastVisibleWidget!!.anchors[offset + 1]
                        val endTarget: ConstraintAnchor? = last.anchors[offset + 1].target
                        if (beginTarget != null) {
                            if (firstVisibleWidget !== lastVisibleWidget) {
                                system.addEquality(
                                        beginAnchor.solverVariable,
                                        beginTarget.solverVariable,
                                        beginAnchor.margin,
                                        5)
                            } else if (endTarget != null) {
                                system.addCentering(
                                        beginAnchor.solverVariable,
                                        beginTarget.solverVariable,
                                        beginAnchor.margin,
                                        0.5f,
                                        realEnd.solverVariable,
                                        endTarget.solverVariable,
                                        realEnd.margin,
                                        5)
                            }
                        }
                        if (endTarget != null && firstVisibleWidget !== lastVisibleWidget) {
                            system.addEquality(
                                    realEnd.solverVariable,
                                    endTarget.solverVariable,
                                    -realEnd.margin,
                                    5)
                        }
                    }

                    // Center the visible part of a spread chain between the chain's outer targets
                    if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null && firstVisibleWidget !== lastVisibleWidget) {
                        val beginAnchors = firstVisibleWidget.anchors
                        val beginAnchor: ConstraintAnchor = beginAnchors[offset]
                        if (lastVisibleWidget == null) {
                            lastVisibleWidget = firstVisibleWidget
                        }
                        var realEnd: ConstraintAnchor = lastVisibleWidget.anchors[offset + 1]
                        val beginTarget: SolverVariable? = beginAnchor.target?.solverVariable
                        val endTargetVar: SolverVariable? = realEnd.target?.solverVariable
                        var endVariable: SolverVariable? = null
                        // When gone widgets follow the last visible one, the end side is last's
                        // outer end target; otherwise it is the last visible end's own target.
                        if (last !== lastVisibleWidget) {
                            val lastTarget = last.anchors[offset + 1].target
                            if (lastTarget != null) {
                                endVariable = lastTarget.solverVariable
                            }
                        } else {
                            endVariable = endTargetVar
                        }
                        if (firstVisibleWidget === lastVisibleWidget) {
                            realEnd = beginAnchors[offset + 1]
                        }
                        // Nothing is added unless both outer sides resolve to a variable; the
                        // centering uses bias 0.5 and strength 5.
                        if (beginTarget != null && endVariable != null) {
                            val beginMargin = beginAnchor.margin
                            val endMargin = lastVisibleWidget.anchors[offset + 1].margin
                            system.addCentering(
                                    beginAnchor.solverVariable,
                                    beginTarget,
                                    beginMargin,
                                    0.5f,
                                    endVariable,
                                    realEnd.solverVariable,
                                    endMargin,
                                    5)
                        }
                    }
                }
            }
        }
    }
}
