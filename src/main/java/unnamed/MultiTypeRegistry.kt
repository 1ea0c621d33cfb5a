package unnamed

/** The room's names for the typed list adapter and its binder registry: the same classes. */
typealias MultiTypeRegistry = ItemBinderRegistry

typealias ItemClickAdapter = TypedListAdapter
