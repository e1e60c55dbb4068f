// Stand-in for EM's ImageLoader: the component that image bundles load their images for.
package oracle.sysman.emSDK.client.appContainer;

public interface ImageLoader
{
}
