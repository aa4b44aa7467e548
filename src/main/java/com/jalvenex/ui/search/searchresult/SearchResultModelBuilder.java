/*
 * Empty interface declaring no methods, used in the search result package.
 */
package com.jalvenex.ui.search.searchresult;

public interface SearchResultModelBuilder {}
