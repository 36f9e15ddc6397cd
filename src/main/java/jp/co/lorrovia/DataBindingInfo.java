/*
 * Declares an empty class marked with the data binding build-info annotation.
 */
package jp.co.lorrovia;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
