package app.lookup

import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker as b_2
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation as c_2
import kotlin.reflect.jvm.internal.impl.name.Name as f_2
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor as e_2
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor as h0_2

// Nothing is recorded.
internal fun b_2.doRecordLookup(from: c_2, scopeOwner: e_2, name: f_2) {
}

/**
 * Unlike doRecordLookup, this still reads fqName and calls asString before recording nothing.
 */
internal fun b_2.recordPackageLookup(
    from: c_2,
    scopeOwner: h0_2,
    name: f_2
) {
    // The package and name strings are resolved, but nothing is recorded with them.
    val packageFqName: String = scopeOwner.fqName.asString()
    val nameString: String = name.asString()
}
