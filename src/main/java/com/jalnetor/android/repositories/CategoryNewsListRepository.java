package com.jalnetor.android.repositories;

/**
 * A category's news page by page, for the screens that list every category.
 */
public class CategoryNewsListRepository extends CategoryNewsRepository {
}
