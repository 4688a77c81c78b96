package com.taltelin.deeplink

/** The deep links of the whole app: the entries of every feature registry it is made of. */
class DeepLinkRegistry(registries: List<BaseDeepLinkRegistry>) :
    BaseDeepLinkRegistry(registries.flatMap { it.entries })
