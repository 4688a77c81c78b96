package com.taltelin.mobile.search.model

/**
 * Define callbacks for Department selector actions and update.
 */

class DepartmentActionHandlers(
    val selectedDepartmentHierarchy: (String, List<ExpandableItem<DepartmentFilterData>>) -> ExpandableItem<DepartmentFilterData>,
    val itemSelectionListener: (List<ItemHierarchy>) -> Unit
)
