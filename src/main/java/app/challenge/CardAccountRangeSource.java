/*
 * A form section element for card details that wraps a CardDetailsController built from the
 * repository factory, field map, flag, eligibility and brand and funding filters. It exposes that
 * controller as its state and forwards enabling to it. It merges the controller's field value
 * flows into one StateFlow and publishes the list of field identifiers. Both outputs gain a
 * brand-choice entry only when the eligibility is CbcEligible.
 */
package app.challenge;

import app.motion.LambdaDispatcher;
import app.ui.compose.ComposeUtils;
import badges.BadgeState;
import cards.CardAccountRangeRepositoryFactory;
import cbc.CbcEligibility;
import cbc.CbcEligible;
import collections.ArrayUtils;
import collections.EmptyList;
import collections.ListBuilder;
import collections.ListUtils;
import collections.Lists;
import combine.ValueCombiner;
import elements.AccountSelector;
import elements.SectionController;
import elements.SectionFieldElement;
import elements.TextFieldElement;
import filters.CardBrandFilter;
import filters.CardFundingFilter;
import flows.CombinedFlow;
import flows.Flow;
import flows.StateFlow;
import java.util.LinkedHashMap;
import java.util.Map;
import runtime.Intrinsics;
import state.UiStateFlow;

public final class CardAccountRangeSource extends SectionFieldElement {
    public final CbcEligibility cbcEligibility;
    public final CardDetailsController controller;
    public final boolean allowsUserInteraction;

    public CardAccountRangeSource(AccountSelector accountSelector, CardAccountRangeRepositoryFactory repositoryFactory, LinkedHashMap linkedHashMap, boolean z4, CbcEligibility eligibility, CardBrandFilter cardBrandFilter, CardFundingFilter cardFundingFilter) {
        super(accountSelector);
        CardDetailsController details = new CardDetailsController(repositoryFactory, linkedHashMap, z4, eligibility, cardBrandFilter, cardFundingFilter);
        Intrinsics.checkNotNullParameter(repositoryFactory, "cardAccountRangeRepositoryFactory");
        Intrinsics.checkNotNullParameter(eligibility, "cbcEligibility");
        Intrinsics.checkNotNullParameter(cardBrandFilter, "cardBrandFilter");
        Intrinsics.checkNotNullParameter(cardFundingFilter, "cardFundingFilter");
        this.cbcEligibility = eligibility;
        this.controller = details;
        // Fixed at true, so this element always reports that it allows user interaction.
        this.allowsUserInteraction = true;
    }

    @Override
    public final SectionController getState() {
        return this.controller;
    }

    @Override
    public final void setEnabled(boolean z4) {
        this.controller.setEnabled(z4);
    }

    @Override
    public final BadgeState getBadgeState() {
        // This element never shows a badge.
        return null;
    }

    @Override
    public final boolean getAllowsUserInteraction() {
        return this.allowsUserInteraction;
    }

    @Override
    public final StateFlow getFormFieldValueFlow() {
        Flow flowArrayArray;
        // Collects one mapped flow per field in this order: leading if present, number, middle,
        // brand, brand choice if CBC-eligible, then the trailing field twice. The LinkMapper
        // entries pair a field's identifier with its value.
        ListBuilder flowList = Lists.builder();
        CardDetailsController details = this.controller;
        TextFieldElement leadingElement = details.leadingElement;
        TextFieldElement trailingElement = details.trailingElement;
        CardNumberElement numberElement = details.numberElement;
        // The leading element is optional, and when it is null no flow is added for it.
        if (leadingElement != null) {
            flowList.add(ComposeUtils.mapFlow(leadingElement.controller.getFieldValue(), new LinkMapper(this, 0)));
        }
        flowList.add(ComposeUtils.mapFlow(numberElement.controller.fieldValue, new LinkMapper(this, 1)));
        flowList.add(ComposeUtils.mapFlow(details.middleElement.controller.fieldValue, new LinkMapper(this, 2)));
        flowList.add(ComposeUtils.mapFlow(numberElement.controller.brandValue, new LambdaDispatcher(24)));
        // The brand-choice flow is included only for CbcEligible; any other eligibility omits it.
        if (this.cbcEligibility instanceof CbcEligible) {
            flowList.add(ComposeUtils.mapFlow(numberElement.controller.brandChoiceValue, new LambdaDispatcher(25)));
        }
        flowList.add(ComposeUtils.mapFlow(trailingElement.controller.getFieldValue(), new LambdaDispatcher(26)));
        // The trailing field's value is mapped a second time through a different mapper, so it
        // contributes two entries to the combined result.
        flowList.add(ComposeUtils.mapFlow(trailingElement.controller.getFieldValue(), new LambdaDispatcher(27)));
        ListBuilder flows = Lists.build(flowList);
        // An empty list becomes a constant flow of an empty list; otherwise the flows are copied
        // into an array and merged by CombinedFlow.
        if (flows.isEmpty()) {
            flowArrayArray = ComposeUtils.wrapValue(ListUtils.toList(EmptyList.INSTANCE));
        } else {
            Flow[] flowArray = (Flow[]) ListUtils.toList(flows).toArray(new Flow[0]);
            flowArrayArray = new CombinedFlow(flowArray, 2);
        }
        // The same flows list that feeds CombinedFlow is also given to the combiner that
        // UiStateFlow uses together with the merged flow.
        ValueCombiner combiner = new ValueCombiner(3, flows);
        return new UiStateFlow(flowArrayArray, combiner);
    }

    @Override
    public final StateFlow getTextFieldIdentifiers() {
        CardDetailsController details = this.controller;
        TextFieldElement leadingElement = details.leadingElement;
        // A missing leading element yields null here, which filterNotNull later drops.
        AccountSelector leadingIdentifier = leadingElement != null ? leadingElement.identifier : null;
        AccountSelector numberIdentifier = details.numberElement.identifier;
        AccountSelector trailingIdentifier = details.trailingElement.identifier;
        AccountSelector middleIdentifier = details.middleElement.identifier;
        AccountSelector.Companion.getClass();
        AccountSelector brandChoice = AccountSelector.CARD_BRAND_CHOICE;
        AccountSelector cbcIdentifier = this.cbcEligibility instanceof CbcEligible ? brandChoice : null;
        // Identifier order is leading, number, trailing, middle, COMMON, brand choice, which
        // differs from the value-flow order above; for example, with no leading element and no CBC
        // the result is [number, trailing, middle, COMMON].
        return ComposeUtils.wrapValue(ArrayUtils.filterNotNull(new AccountSelector[]{leadingIdentifier, numberIdentifier, trailingIdentifier, middleIdentifier, AccountSelector.COMMON, cbcIdentifier}));
    }

    @Override
    public final void setRawValue(Map rawValuesMap) {
        // The map is only checked for null; no value is written into the controller.
        Intrinsics.checkNotNullParameter(rawValuesMap, "rawValuesMap");
    }
}
