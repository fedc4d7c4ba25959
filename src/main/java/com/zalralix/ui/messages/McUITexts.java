/*
 * Catalogue of the UI's localisable texts. Each static accessor passes a fixed key, plus any
 * format arguments as strings, to one shared MiTextFactory.MiLocalize and returns the MiText it
 * gives back. That factory is built once from the enum's single constant and the message package
 * name. The accessors hold no state of their own, so the key string is the only link between a
 * method and its message. Many keys differ from their method names, so trace a text by its key.
 */
package com.zalralix.ui.messages;

import com.zalralix.util.MiText;
import com.zalralix.util.text.McTextFactory;
import com.zalralix.util.text.MiTextFactory;
import com.zalralix.util.text.internal.MiPropertyText;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;

public enum McUITexts implements MiPropertyText {
	/**
	 * Java creates enum constants before the other static fields, so INSTANCE is already set when
	 * textFactory below is built from it.
	 */
	INSTANCE;

	/**
	 * Every accessor goes through the factory built with this name, so changing it affects every
	 * key in the class.
	 */
	private static final String MESSAGE_PACKAGE_NAME = "com.zalralix.ui.messages.src";

	/**
	 * Created during class initialisation and shared by all accessors; accessors that take
	 * arguments pass them after the key, in parameter order.
	 */
	private static final MiTextFactory.MiLocalize textFactory = McTextFactory.property(INSTANCE, MESSAGE_PACKAGE_NAME);

	/**
	 * The key drops both the get prefix and the Calendar part of the method name.
	 */
	public static MiText getCalendarNoDateSelected() {
		return textFactory.term("NoDateSelected");
	}

	public static MiText tableColumnChooserTitle() {
		return textFactory.term("TableColumnChooserTitle");
	}

	/**
	 * Both column-group title keys add a Group part that the method names lack.
	 */
	public static MiText availableColumnsTitle() {
		return textFactory.term("ColumnChooserAvailableGroupTitle");
	}

	public static MiText visibleColumnsTitle() {
		return textFactory.term("ColumnChooserVisibleGroupTitle");
	}

	public static MiText columnChooserFindLabel() {
		return textFactory.term("ColumnChooserFindLabel");
	}

	public static MiText columnChooserAddBtnLabel() {
		return textFactory.term("ColumnChooserAddBtnLabel");
	}

	public static MiText columnChooserRemoveBtnLabel() {
		return textFactory.term("ColumnChooserRemoveBtnLabel");
	}

	public static MiText columnChooserUpBtnLabel() {
		return textFactory.term("ColumnChooserUpBtnLabel");
	}

	public static MiText columnChooserDownBtnLabel() {
		return textFactory.term("ColumnChooserDownBtnLabel");
	}

	public static MiText dialogCancelButtonLabel() {
		return textFactory.term("DialogCancelButtonLabel");
	}

	public static MiText dialogOkButtonLabel() {
		return textFactory.term("DialogOkButtonLabel");
	}

	public static MiText dialogSaveButtonLabel() {
		return textFactory.term("DialogSaveButtonLabel");
	}

	public static MiText hideColumnActionLabel() {
		return textFactory.term("HideColumnActionLabel");
	}

	public static MiText customizeColumnsActionLabel() {
		return textFactory.term("CusomizeColumnsActionLabel");
	}

	public static MiText columnChooserOneVisibleTitle() {
		return textFactory.term("ColumnChooserOneVisibleTitle");
	}

	public static MiText columnChooserOneVisibleMessage() {
		return textFactory.term("ColumnChooserOneVisibleMessage");
	}

	public static MiText revertToDefaultsLinkLabel() {
		return textFactory.term("RevertToDefautsLinkLabel");
	}

	/**
	 * The key leaves out the leading realValue part of the method name.
	 */
	public static MiText realValueFormatterInvalidRealValueMessage() {
		return textFactory.term("FormatterInvalidRealValueMessage");
	}

	public static MiText invalidTimeDurationValue() {
		return textFactory.term("InvalidTimeDurationValue");
	}

	/**
	 * The key leaves out the word Message that the method name carries.
	 */
	public static MiText tooManyDecimalsErrorStringMessageAmountValueFormatter() {
		return textFactory.term("TooManyDecimalsErrorStringAmountValueFormatter");
	}

	public static MiText invalidCharactersAmountValueFormatter() {
		return textFactory.term("InvalidCharactersAmountValueFormatter");
	}

	public static MiText filterLegend() {
		return textFactory.term("FilterLegend");
	}

	public static MiText todoLabel() {
		return textFactory.term("TodoLabel");
	}

	public static MiText othersLabel() {
		return textFactory.term("OthersLabel");
	}

	public static MiText searchRowComboTrueOption() {
		return textFactory.term("SearchRowComboTrueOption");
	};

	public static MiText searchRowComboFalseOption() {
		return textFactory.term("SearchRowComboFalseOption");
	};

	public static MiText valuePickerAdvancedSearchText() {
		return textFactory.term("ValuePickerAdvancedSearchText");
	}

	/**
	 * Takes two preformatted strings, passed date first and then time; this method does no date or
	 * time formatting.
	 */
	public static MiText getLastUpdated(final String date, final String time) {
		return textFactory.term("LastUpdated", date, time);
	}

	public static MiText getReportNotUpdated() {
		return textFactory.term("ReportNotUpdated");
	}

	/**
	 * The one argument is passed through unchanged after the key.
	 */
	public static MiText filterPaneCompactModeString(final String compactModeString) {
		return textFactory.term("FilterPaneCompactModeString", compactModeString);
	}

	public static MiText errorDialogShowDetailsButtonLabel() {
		return textFactory.term("ErrorDialogShowDetailsButtonLabel");
	}

	public static MiText errorDialogCopyToClipboardButtonLabel() {
		return textFactory.term("ErrorDialogCopyToClipboardButtonLabel");
	}

	public static MiText errorDialogCopyStacktraceToClipboardButtonLabel() {
		return textFactory.term("ErrorDialogCopyStacktraceToClipboardButtonLabel");
	}

	public static MiText errorDialogCopyToClipboardButtonTooltip() {
		return textFactory.term("ErrorDialogCopyToClipboardButtonTooltip");
	}

	public static MiText errorDialogRestartButtonLabel() {
		return textFactory.term("ErrorDialogRestartButtonLabel");
	}

	public static MiText errorDialogHideDetailsButtonLabel() {
		return textFactory.term("ErrorDialogHideDetailsButtonLabel");
	}

	public static MiText errorDialogCopyMenuItemLabel() {
		return textFactory.term("ErrorDialogCopyMenuItemLabel");
	}

	public static MiText errorDialogDefaultTitle() {
		return textFactory.term("ErrorDialogDefaultTitle");
	}

	/**
	 * Passes headline first and message second as the two arguments.
	 */
	public static MiText errorDialogCompoundMessage(final String headline, final String message) {

		return textFactory.term("ErrorDialogCompoundMessage", headline, message);
	}

	/**
	 * The table-mode keys carry no tableMode prefix. The fixed-height and selected-row labels map
	 * to AllMultilineLabel and SelectedMultilineLabel.
	 */
	public static MiText tableModeSingleLineLabel() {
		return textFactory.term("SingleLineLabel");
	}

	public static MiText tableModeAdaptiveLabel() {
		return textFactory.term("AdaptiveLabel");
	}

	public static MiText tableModeFixedHeightLabel() {
		return textFactory.term("AllMultilineLabel");
	}

	public static MiText tableModeSelectedRowLabel() {
		return textFactory.term("SelectedMultilineLabel");
	}

	public static MiText tableRowHeightChooserLabel() {
		return textFactory.term("RowHeightChooserLabel");
	}

	/**
	 * The tree-level keys use number words with no treeTableShow prefix. They run from
	 * OneLevelLabel to SevenLevelsLabel, plus AllLevelsLabel; no accessor covers more than seven
	 * levels.
	 */
	public static MiText treeTableShowOneLevelLabel() {
		return textFactory.term("OneLevelLabel");
	}

	public static MiText treeTableShowTwoLevelsLabel() {
		return textFactory.term("TwoLevelsLabel");
	}

	public static MiText treeTableShowThreeLevelsLabel() {
		return textFactory.term("ThreeLevelsLabel");
	}

	public static MiText treeTableShowFourLevelsLabel() {
		return textFactory.term("FourLevelsLabel");
	}

	public static MiText treeTableShowFiveLevelsLabel() {
		return textFactory.term("FiveLevelsLabel");
	}

	public static MiText treeTableShowSixLevelsLabel() {
		return textFactory.term("SixLevelsLabel");
	}

	public static MiText treeTableShowSevenLevelsLabel() {
		return textFactory.term("SevenLevelsLabel");
	}

	public static MiText treeTableShowAllLevelsLabel() {
		return textFactory.term("AllLevelsLabel");
	}

	/**
	 * The key reads ShowLevelChooserLabel, with no TreeTable part.
	 */
	public static MiText treeTableLevelChooserLabel() {
		return textFactory.term("ShowLevelChooserLabel");
	}

	/**
	 * The filter and paging keys carry no filter prefix; for example, the empty-result label uses
	 * NoPagingResults.
	 */
	public static MiText filterSearchButtonText() {
		return textFactory.term("SearchButtonText");
	}

	public static MiText filterNumberOfRecordsOnPageLabel() {
		return textFactory.term("NumberOfResultLabel");
	}

	public static MiText filterNoRecordsLabel() {
		return textFactory.term("NoPagingResults");
	}

	public static MiText filterNextPageLabel() {
		return textFactory.term("PagingNextLabel");
	}

	public static MiText filterPreviousPageLabel() {
		return textFactory.term("PagingPrevLabel");
	}

	/**
	 * The ints become decimal strings before the call, in the order first, last, total. For
	 * example, 1, 50 and 200 are passed as "1", "50" and "200".
	 */
	public static MiText filterPagingRangeLabel(final int firstRowOnPage, final int lastRowOnPage, final int totalRowCountEstimate) {
		return textFactory.term("PagingRangeLabel", String.valueOf(firstRowOnPage), String.valueOf(lastRowOnPage), String.valueOf(totalRowCountEstimate));
	}

	public static MiText filterNextPageTooltip() {
		return textFactory.term("NextPageTooltip");
	}

	public static MiText filterPreviousPageTooltip() {
		return textFactory.term("PreviousPageTooltip");
	}

	public static MiText revertToDefaultSortingTooltip() {
		return textFactory.term("RevertToDefaultSortingTooltip");
	}

	public static MiText clearSearchRowTooltip() {
		return textFactory.term("ClearSearchRowTooltip");
	}

	public static MiText emptyManualSearchFilterMessage() {
		return textFactory.term("EmptyManualSearchFilterMessage");
	}

	public static MiText defaultFilterExactMatchShadowTitle() {
		return textFactory.term("DefaultFilterExactMatchShadowTitle");
	}

	public static MiText defaultFilterWildcardMatchShadowTitle() {
		return textFactory.term("DefaultFilterWildcardMatchShadowTitle");
	}

	/**
	 * This is the two-argument form, with first and last row only, for when no total estimate is
	 * given.
	 */
	public static MiText filterUnboundPagingRangeLabel(final int firstRowOnPage, final int lastRowOnPage) {
		return textFactory.term("UnboundPagingRangeLabel", String.valueOf(firstRowOnPage), String.valueOf(lastRowOnPage));
	}

	/**
	 * The workspace name is the only argument, passed unchanged.
	 */
	public static MiText noMoreHandlesErrorMessage(final String workspaceName) {
		return textFactory.term("NoMoreHandlesErrorMessage", workspaceName);
	}

	/**
	 * The method name says Dialog, but the key does not.
	 */
	public static MiText noMoreHandlesErrorDialogTitle() {
		return textFactory.term("NoMoreHandlesErrorTitle");
	}

	public static MiText serverReconfigurationButtonText() {
		return textFactory.term("ServerReconfigurationButtonText");
	}

	public static MiText resetPasswordButtonText() {
		return textFactory.term("ResetPasswordButtonText");
	}

	public static MiText resetOTPButtonText() {
		return textFactory.term("ResetOTPButtonText");
	}

	public static MiText linkTooltip() {
		return textFactory.term("LinkTooltip");
	}

	/**
	 * Falls back to the literal Zalralix when Platform.getProduct() returns null, which it does
	 * when the running platform defines no product.
	 */
	private static String getZalralixName() {
		final IProduct product = Platform.getProduct();
		return product == null ? "Zalralix" : product.getName();
	}

	/**
	 * The product name is read again on every call and is not cached, so both client-update texts
	 * follow the running product.
	 */
	public static MiText clientUpdatedTitle() {
		return textFactory.term("ClientUpdatedTitle", getZalralixName());
	}

	/**
	 * Uses the same single product-name argument as the title, so both texts always name the same
	 * product.
	 */
	public static MiText clientUpdatedMessage() {
		return textFactory.term("ClientUpdatedMessage", getZalralixName());
	}

	public static MiText stringExceedsMaxLengthError() {
		return textFactory.term("StringExceedsMaxLengthError");
	}

	public static MiText stringContainsUnsupportedUnicodeCharactersError() {
		return textFactory.term("StringContainsUnsupportedUnicodeCharactersError");
	}

	/**
	 * From here to the end of the class, every key starts with a lower-case letter, unlike the
	 * capitalised keys above; copy the exact case when adding a matching message.
	 */
	public static MiText stringHasUnsupportedEncodingError() {
		return textFactory.term("stringHasUnsupportedEncodingError");
	}

	public static MiText confirmManualFilterAddSearchFavoriteDialogTitle() {
		return textFactory.term("confirmManualFilterAddSearhFavoriteDialogTitle");
	}

	public static MiText confirmManualFilterAddSearchFavoriteMessage() {
		return textFactory.term("confirmManualFilterAddSearhFavoriteMessage");
	}

	/**
	 * The search-favourite keys match their method names word for word, apart from the case of the
	 * first letter.
	 */
	public static MiText addSearchFavoriteDialogTitle() {
		return textFactory.term("addSearchFavoriteDialogTitle");
	}

	public static MiText favoriteTitleInputLabel() {
		return textFactory.term("favoriteTitleInputLabel");
	}

	public static MiText favoriteTitleInvalidTooltip() {
		return textFactory.term("favoriteTitleInvalidTooltip");
	}

	public static MiText manageSearchFavoritesDialogTitle() {
		return textFactory.term("manageSearchFavoritesDialogTitle");
	}

	/**
	 * Each column title for the favourites table has its own key sharing the manageSearchFavorites
	 * prefix, so adding a column means adding both an accessor and a key.
	 */
	public static MiText manageSearchFavoritesTitleColumn() {
		return textFactory.term("manageSearchFavoritesTitleColumn");
	}

	public static MiText manageSearchFavoritesFilterOptionTitleColumn() {
		return textFactory.term("manageSearchFavoritesFilterOptionTitleColumn");
	}

	public static MiText manageSearchFavoritesRestrictionColumn() {
		return textFactory.term("manageSearchFavoritesRestrictionColumn");
	}

	public static MiText manageSearchFavoritesSortColumnColumn() {
		return textFactory.term("manageSearchFavoritesSortColumnColumn");
	}

	public static MiText manageSearchFavoritesSortOrderColumn() {
		return textFactory.term("manageSearchFavoritesSortOrderColumn");
	}

	/**
	 * The button labels for rename, remove and remove-all are separate keys, so each can be
	 * translated on its own.
	 */
	public static MiText renameSearchFavoriteButtonLabel() {
		return textFactory.term("renameSearchFavoriteButtonLabel");
	}

	public static MiText removeSearchFavoriteButtonLabel() {
		return textFactory.term("removeSearchFavoriteButtonLabel");
	}

	public static MiText removeAllSearchFavoritesButtonLabel() {
		return textFactory.term("removeAllSearchFavoritesButtonLabel");
	}

	public static MiText addSearchFavoriteMenuOption() {
		return textFactory.term("addSearchFavoriteMenuOption");
	}

	public static MiText manageSearchFavoritesMenuOption() {
		return textFactory.term("manageSearchFavoritesMenuOption");
	}

	/**
	 * Has its own key, separate from the column titles above it.
	 */
	public static MiText manageSearchFavoritesNoValueIndicator() {
		return textFactory.term("manageSearchFavoritesNoValueIndicator");
	}

	/**
	 * Delete-all and clear each have their own title and message keys, and the keys of each pair
	 * share a prefix.
	 */
	public static MiText deleteAllSearchFavoritesDialogTitle() {
		return textFactory.term("deleteAllSearchFavoritesDialogTitle");
	}

	public static MiText deleteAllSearchFavoritesMessage() {
		return textFactory.term("deleteAllSearchFavoritesMessage");
	}

	/**
	 * This pair mirrors the delete-all pair above, with its own title and message keys.
	 */
	public static MiText clearSearchFavoritesDialogTitle() {
		return textFactory.term("clearSearchFavoritesDialogTitle");
	}

	public static MiText clearSearchFavoritesMessage() {
		return textFactory.term("clearSearchFavoritesMessage");
	}
}
