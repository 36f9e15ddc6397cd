package drawable

/*
 * Names the image loaders use for the loading spinner; all are BrandProgressDrawable.
 */
typealias ProgressDrawable = BrandProgressDrawable

typealias LoadingDrawable = BrandProgressDrawable

typealias LoadingProgressDrawable = BrandProgressDrawable

typealias LawsonProgressDrawable = BrandProgressDrawable

typealias ProgressPlaceholderDrawable = BrandProgressDrawable
